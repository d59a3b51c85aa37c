// Stand-in for the unavailable cloud storage library: serves objects from a local folder.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * One object, gs://bucket/path, stored as the file path under the storage folder.
 */
public final class StorageReference {

    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    /**
     * Copies the object to destination on a background thread. The task succeeds once the whole
     * file is in place; it fails, leaving destination as it was, if the object does not exist or
     * cannot be copied (for example when destination's folder is missing).
     */
    public Task<FileDownloadTask.TaskSnapshot> getFile(final File destination) {
        if (destination == null) {
            throw new IllegalArgumentException("destination must not be null");
        }
        final TaskCompletionSource<FileDownloadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        String dir = System.getProperty(FirebaseStorage.DIR_PROPERTY, FirebaseStorage.DEFAULT_DIR);
        final File object = path.isEmpty() ? new File(dir) : new File(dir, path);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    copy(object, destination);
                    source.setResult(new FileDownloadTask.TaskSnapshot());
                } catch (IOException | RuntimeException e) {
                    source.setException(e);
                }
            }
        }, "storage-download");
        worker.setDaemon(true);
        worker.start();
        return source.getTask();
    }

    private void copy(File object, File destination) throws IOException {
        if (!object.isFile()) {
            throw new FileNotFoundException("no object at " + this);
        }
        File folder = destination.getAbsoluteFile().getParentFile();
        Path partial = Files.createTempFile(folder.toPath(), "." + destination.getName() + "-", ".part");
        try {
            Files.copy(object.toPath(), partial, StandardCopyOption.REPLACE_EXISTING);
            Files.move(partial, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            Files.deleteIfExists(partial);
        }
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
