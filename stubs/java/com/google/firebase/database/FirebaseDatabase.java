// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import java.util.Collections;

/**
 * The database is the JSON file named by the system property {@value #FILE_PROPERTY}, or
 * {@value #DEFAULT_FILE} relative to the working directory. The file is read each time a listener
 * is added.
 */
public final class FirebaseDatabase {

    static final String FILE_PROPERTY = "firebase.database.file";
    static final String DEFAULT_FILE = "stubs/firebase/database.json";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Returns a reference to the root of the tree.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }
}
