// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the database file into a tree of plain values. A node with children is a
 * {@code Map<String, Object>} whose keys are in database key order; a leaf is a String, Long,
 * Double or Boolean. Nulls and empty nodes do not exist in the tree, as in the database.
 */
final class JsonTree {

    private JsonTree() {
    }

    static Object read(String fileName) throws IOException {
        File file = new File(fileName);
        if (!file.isFile()) {
            throw new FileNotFoundException("no such file");
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String text = new String(bytes, StandardCharsets.UTF_8);
        try {
            JSONTokener tokener = new JSONTokener(text);
            Object value = tokener.nextValue();
            if (tokener.nextClean() != 0) {
                throw new IOException("unexpected text after the JSON value");
            }
            return convert(value);
        } catch (JSONException e) {
            throw new IOException("malformed JSON: " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static Object convert(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> children = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                children.put(key, convert(object.get(key)));
            }
            return sortedByKey(children);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            Map<String, Object> children = new HashMap<>();
            for (int i = 0; i < array.length(); i++) {
                children.put(Integer.toString(i), convert(array.get(i)));
            }
            return sortedByKey(children);
        }
        if (value instanceof Number) {
            return plainNumber((Number) value);
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        throw new JSONException("unsupported JSON value: " + value);
    }

    private static Object sortedByKey(Map<String, Object> children) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Object> child : children.entrySet()) {
            if (child.getValue() != null) {
                keys.add(child.getKey());
            }
        }
        if (keys.isEmpty()) {
            return null;
        }
        keys.sort(JsonTree::compareKeys);
        Map<String, Object> sorted = new LinkedHashMap<>();
        for (String key : keys) {
            sorted.put(key, children.get(key));
        }
        return sorted;
    }

    /**
     * Whole numbers become Long, all others Double, whatever form the JSON text gave them.
     */
    private static Object plainNumber(Number number) {
        if (number instanceof Integer || number instanceof Long
                || number instanceof Short || number instanceof Byte) {
            return number.longValue();
        }
        double d = number.doubleValue();
        if (d == Math.rint(d) && Math.abs(d) < 0x1p63) {
            return (long) d;
        }
        return d;
    }

    /**
     * Database key order: keys that are 32-bit integers come first, by value, then all other keys
     * in string order.
     */
    static int compareKeys(String a, String b) {
        Integer ia = asIntegerKey(a);
        Integer ib = asIntegerKey(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    }

    private static Integer asIntegerKey(String key) {
        try {
            int value = Integer.parseInt(key);
            return Integer.toString(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Order of child values: missing, false, true, numbers, strings, then nodes with children.
     * Values of the same kind compare by value; nodes with children are all equal.
     */
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Number) {
            if (a instanceof Long && b instanceof Long) {
                return Long.compare((Long) a, (Long) b);
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }
}
