// Stand-in for the unavailable cloud storage library: serves objects from a local folder.
package com.google.firebase.storage;

/**
 * Holds the result type of a finished download. A download itself is a plain Task, returned by
 * {@link StorageReference#getFile}.
 */
public final class FileDownloadTask {

    private FileDownloadTask() {
    }

    /**
     * The result of a download that succeeded.
     */
    public static final class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
