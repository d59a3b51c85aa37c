// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

/** A location in the tree, as the keys from the root. As a Query it reads the whole node. */
public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, null, null);
    }

    public DatabaseReference child(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new DatabaseReference(childPath);
    }
}
