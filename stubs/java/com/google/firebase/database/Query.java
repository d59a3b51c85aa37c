// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A read of the node at a path. With orderByChild the node's children are sorted by the value of
 * the named child, and with equalTo only the children whose named child has that value are kept.
 */
public class Query {

    private final List<String> path;
    private final List<String> orderByPath;
    private final boolean filtered;
    private final Object equalValue;

    Query(List<String> path, List<String> orderByPath, boolean filtered, Object equalValue) {
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
        this.orderByPath = orderByPath;
        this.filtered = filtered;
        this.equalValue = equalValue;
    }

    List<String> getPath() {
        return path;
    }

    public Query orderByChild(String childPath) {
        if (orderByPath != null) {
            throw new IllegalArgumentException("orderByChild was already called on this query");
        }
        return new Query(path, Paths.split(childPath), filtered, equalValue);
    }

    /**
     * Keeps the children whose ordering child is a number equal to value.
     */
    public Query equalTo(double value) {
        return withEqualValue(value);
    }

    /**
     * Keeps the children whose ordering child is a string equal to value.
     */
    public Query equalTo(String value) {
        return withEqualValue(value);
    }

    private Query withEqualValue(Object value) {
        if (orderByPath == null) {
            throw new IllegalArgumentException("call orderByChild before equalTo");
        }
        if (filtered) {
            throw new IllegalArgumentException("equalTo was already called on this query");
        }
        return new Query(path, orderByPath, true, value);
    }

    /**
     * Reads the database file now and hands the result, or the error, to the listener on the main
     * thread. The file is not watched, so the listener is called once.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        }
        DataSnapshot snapshot = null;
        DatabaseError error = null;
        String fileName = System.getProperty(FirebaseDatabase.FILE_PROPERTY, FirebaseDatabase.DEFAULT_FILE);
        try {
            snapshot = new DataSnapshot(evaluate(JsonTree.read(fileName)));
        } catch (IOException e) {
            error = new DatabaseError("cannot read database file " + fileName + ": " + e.getMessage());
        }
        final DataSnapshot result = snapshot;
        final DatabaseError failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onCancelled(failure);
                } else {
                    listener.onDataChange(result);
                }
            }
        });
        return listener;
    }

    /**
     * Returns the value this query selects from the whole tree: null, a leaf, or a map of
     * children in query order.
     */
    private Object evaluate(Object root) {
        Object node = Paths.follow(root, path);
        if (orderByPath == null) {
            return node;
        }
        if (!(node instanceof Map)) {
            return filtered ? null : node;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : JsonTree.asMap(node).entrySet()) {
            if (!filtered || matches(Paths.follow(child.getValue(), orderByPath))) {
                children.add(child);
            }
        }
        if (children.isEmpty()) {
            return null;
        }
        Collections.sort(children, (a, b) -> {
            int byValue = JsonTree.compareValues(
                    Paths.follow(a.getValue(), orderByPath), Paths.follow(b.getValue(), orderByPath));
            return byValue != 0 ? byValue : JsonTree.compareKeys(a.getKey(), b.getKey());
        });
        Map<String, Object> selected = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            selected.put(child.getKey(), child.getValue());
        }
        return selected;
    }

    private boolean matches(Object value) {
        if (equalValue == null) {
            return value == null;
        }
        if (equalValue instanceof String) {
            return equalValue.equals(value);
        }
        return value instanceof Number
                && ((Number) value).doubleValue() == ((Double) equalValue).doubleValue();
    }
}
