// Stand-in for the unavailable cloud storage library: serves objects from a local folder.
package com.google.firebase.storage;

/**
 * Objects live under the folder named by the system property firebase.storage.dir, or
 * stubs/firebase/storage relative to the working directory: gs://bucket/path is the file
 * folder/path.
 */
public final class FirebaseStorage {

    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The reference for a url of the form gs://bucket/path. */
    public StorageReference getReferenceFromUrl(String url) {
        String rest = url.substring("gs://".length());
        return new StorageReference(url, rest.substring(rest.indexOf('/') + 1));
    }
}
