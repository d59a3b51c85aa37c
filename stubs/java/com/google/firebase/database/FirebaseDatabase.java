// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import java.util.ArrayList;

/**
 * The database is the JSON file named by the system property firebase.database.file, or
 * stubs/firebase/database.json relative to the working directory, read each time a listener is
 * added.
 */
public final class FirebaseDatabase {

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<>());
    }
}
