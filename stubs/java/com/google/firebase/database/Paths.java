// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Splits '/' separated paths into keys and follows them through the tree.
 */
final class Paths {

    private Paths() {
    }

    static List<String> split(String pathString) {
        if (pathString == null) {
            throw new IllegalArgumentException("path must not be null");
        }
        List<String> keys = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        if (keys.isEmpty()) {
            throw new IllegalArgumentException("path must name at least one key: \"" + pathString + "\"");
        }
        return keys;
    }

    /**
     * Returns the value found by following keys from node, or null where a key is missing or
     * a leaf is reached too early.
     */
    static Object follow(Object node, List<String> keys) {
        Object current = node;
        for (String key : keys) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(key);
        }
        return current;
    }
}
