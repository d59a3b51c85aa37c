// Stand-in for the unavailable cloud storage library: serves objects from a local folder.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** One object, stored as the file path under the storage folder. */
public final class StorageReference {

    private final String url;
    private final String path;

    StorageReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    /**
     * Copies the object to destination on a background thread; the task fails if the object does
     * not exist or cannot be copied.
     */
    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        TaskCompletionSource<FileDownloadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        File object = new File(System.getProperty("firebase.storage.dir", "stubs/firebase/storage"), path);
        new Thread(() -> {
            try {
                if (!object.isFile()) {
                    throw new FileNotFoundException("no object at " + url);
                }
                Files.copy(object.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
                source.setResult(new FileDownloadTask.TaskSnapshot());
            } catch (IOException e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }
}
