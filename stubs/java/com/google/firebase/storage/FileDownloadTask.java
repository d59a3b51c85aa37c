// Stand-in for the unavailable cloud storage library: serves objects from a local folder.
package com.google.firebase.storage;

/** Holds the result type of a download; the download itself is a Task from StorageReference.getFile. */
public final class FileDownloadTask {

    /** The result of a download that succeeded. */
    public static final class TaskSnapshot {
    }
}
