// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * A read of the node at a path; with orderByChild and equalTo only the children whose named child
 * has that value are kept.
 */
public class Query {

    final List<String> path;
    private final String orderBy;
    private final Object equalValue;

    Query(List<String> path, String orderBy, Object equalValue) {
        this.path = path;
        this.orderBy = orderBy;
        this.equalValue = equalValue;
    }

    public Query orderByChild(String key) {
        return new Query(path, key, equalValue);
    }

    public Query equalTo(double value) {
        return new Query(path, orderBy, value);
    }

    /** Reads the file now and hands the result, or the error, to the listener on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        String file = System.getProperty("firebase.database.file", "stubs/firebase/database.json");
        Runnable call;
        try {
            DataSnapshot snapshot = new DataSnapshot(select(new JSONObject(
                    new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))));
            call = () -> listener.onDataChange(snapshot);
        } catch (IOException | JSONException e) {
            DatabaseError error = new DatabaseError("cannot read " + file + ": " + e.getMessage());
            call = () -> listener.onCancelled(error);
        }
        new Handler(Looper.getMainLooper()).post(call);
    }

    private Object select(JSONObject root) throws JSONException {
        Object node = root;
        for (String key : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        if (equalValue == null || !(node instanceof JSONObject)) {
            return node;
        }
        JSONObject children = (JSONObject) node;
        JSONObject kept = new JSONObject();
        for (String key : DataSnapshot.keys(children)) {
            Object value = children.getJSONObject(key).opt(orderBy);
            if (value instanceof Number && ((Number) value).doubleValue() == (Double) equalValue) {
                kept.put(key, children.get(key));
            }
        }
        return kept;
    }
}
