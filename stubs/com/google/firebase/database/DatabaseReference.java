// Stand-in for Firebase Realtime Database's DatabaseReference, written from this app's callers.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(path + "/" + child);
    }

    /** Reads the file and answers with this node's snapshot on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Reads a local JSON file named by firebase.database.file, unlike Firebase, which queries
        // its server; a missing node gives a snapshot that does not exist.
        String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonElement node;
            try (Reader in = Files.newBufferedReader(Paths.get(file))) {
                node = JsonParser.parseReader(in);
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError("Cannot read " + file + ": " + e));
                return;
            }
            String key = null;
            for (String segment : path.split("/")) {
                if (segment.isEmpty()) continue;
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(segment) : null;
                key = segment;
            }
            listener.onDataChange(new DataSnapshot(key, node));
        });
    }
}
