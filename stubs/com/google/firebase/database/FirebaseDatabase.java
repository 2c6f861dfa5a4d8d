// Stand-in for Firebase Realtime Database's FirebaseDatabase, written from this app's callers.
package com.google.firebase.database;

/**
 * Reads the database's JSON tree from a local file: the system property firebase.database.file,
 * default stubs/firebase-database.json (relative to the working directory).
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
