// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The data read at a location: a JSONObject node, a plain value, or null where nothing is stored. */
public final class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    static List<String> keys(JSONObject node) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = node.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        keys.sort(null);
        return keys;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (String key : keys((JSONObject) value)) {
                children.add(child(key));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof JSONObject ? ((JSONObject) value).length() : 0;
    }

    public Object getValue() {
        return value;
    }

    /** A new valueType object whose public fields named by the child keys are filled. */
    public <T> T getValue(Class<T> valueType) {
        try {
            T result = valueType.getDeclaredConstructor().newInstance();
            for (String key : keys((JSONObject) value)) {
                Field field = valueType.getField(key);
                Object child = ((JSONObject) value).get(key);
                if (field.getType() == int.class) {
                    field.setInt(result, ((Number) child).intValue());
                } else {
                    field.set(result, child.toString());
                }
            }
            return result;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalArgumentException("cannot read a " + valueType.getName() + ": " + e.getMessage(), e);
        }
    }
}
