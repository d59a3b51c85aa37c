// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data found at a location when it was read. The value is null where nothing is stored, a
 * String, Long, Double or Boolean for a leaf, or a node with children in order.
 */
public final class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Returns the snapshot of a child; its value is null if the child does not exist. The path
     * may hold several keys joined by '/'.
     */
    public DataSnapshot child(String path) {
        return new DataSnapshot(Paths.follow(value, Paths.split(path)));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : JsonTree.asMap(value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? JsonTree.asMap(value).size() : 0;
    }

    /**
     * Returns the plain value: null, a String, Long, Double or Boolean, or for a node with
     * children a new {@code Map<String, Object>} of such values.
     */
    public Object getValue() {
        return copy(value);
    }

    /**
     * Returns the value converted to valueType. A node with children becomes a new valueType
     * object, made with its no-argument constructor, whose setters or public fields named by the
     * child keys are filled.
     */
    public <T> T getValue(Class<T> valueType) {
        return ValueConverter.convert(value, valueType);
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : JsonTree.asMap(node).entrySet()) {
            result.put(child.getKey(), copy(child.getValue()));
        }
        return result;
    }
}
