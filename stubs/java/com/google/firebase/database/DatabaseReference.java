// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

/**
 * A location in the tree, given as the list of keys from the root. As a Query it reads the whole
 * node at that location.
 */
public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, null, false, null);
    }

    /**
     * Returns the reference to a child location. The path may hold several keys joined by '/'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(getPath());
        childPath.addAll(Paths.split(pathString));
        return new DatabaseReference(childPath);
    }
}
