// Stand-in for Firebase Realtime Database's DataSnapshot, written from this app's callers.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DataSnapshot {
    /** The database's key order: 32-bit integer keys first, numerically, then the rest as strings. */
    private static final Comparator<String> KEY_ORDER = Comparator
            .comparing(DataSnapshot::asInt, Comparator.nullsLast(Comparator.<Integer>naturalOrder()))
            .thenComparing(Comparator.naturalOrder());
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            List<String> keys = new ArrayList<>(value.getAsJsonObject().keySet());
            keys.sort(KEY_ORDER);
            for (String k : keys) children.add(new DataSnapshot(k, value.getAsJsonObject().get(k)));
        }
        return children;
    }

    public String getKey() {
        return key;
    }

    public <T> T getValue(Class<T> type) {
        // Converts with Gson rather than Firebase's own class mapper, so field access and naming
        // follow Gson's rules.
        return new Gson().fromJson(value, type);
    }

    private static Integer asInt(String key) {
        try {
            int n = Integer.parseInt(key);
            return String.valueOf(n).equals(key) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
