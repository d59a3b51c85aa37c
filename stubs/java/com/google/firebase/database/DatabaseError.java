// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

/** Why a read failed, such as a missing or malformed database file. */
public final class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
