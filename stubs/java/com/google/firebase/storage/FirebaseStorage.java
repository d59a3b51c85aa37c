// Stand-in for the unavailable cloud storage library: serves objects from a local folder.
package com.google.firebase.storage;

/**
 * Objects live under the folder named by the system property {@value #DIR_PROPERTY}, or
 * {@value #DEFAULT_DIR} relative to the working directory: gs://bucket/path is the file
 * &lt;folder&gt;/path. The property is read at each download.
 */
public final class FirebaseStorage {

    static final String DIR_PROPERTY = "firebase.storage.dir";
    static final String DEFAULT_DIR = "stubs/firebase/storage";

    private static final String SCHEME = "gs://";

    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /**
     * Returns the reference for a url of the form gs://bucket/path.
     */
    public StorageReference getReferenceFromUrl(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            throw new IllegalArgumentException("not a gs:// url: " + url);
        }
        String rest = url.substring(SCHEME.length());
        int slash = rest.indexOf('/');
        String bucket = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "" : rest.substring(slash + 1);
        if (bucket.isEmpty()) {
            throw new IllegalArgumentException("no bucket in url: " + url);
        }
        StringBuilder cleanPath = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (part.equals(".") || part.equals("..")) {
                throw new IllegalArgumentException("relative path in url: " + url);
            }
            if (cleanPath.length() > 0) {
                cleanPath.append('/');
            }
            cleanPath.append(part);
        }
        return new StorageReference(bucket, cleanPath.toString());
    }
}
