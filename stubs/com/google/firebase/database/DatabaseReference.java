// Stands in for Firebase Realtime Database's DatabaseReference: a path into the JSON tree read
// from the file named by the system property kafka.database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class DatabaseReference {
    // The listeners whose delivery is still to come; a removed one gets none.
    private static final Set<ValueEventListener> waiting =
            Collections.newSetFromMap(new IdentityHashMap<ValueEventListener, Boolean>());
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        String[] p = Arrays.copyOf(path, path.length + 1);
        p[path.length] = key;
        return new DatabaseReference(p);
    }

    // Kept only; there is no server to sync with.
    public void keepSynced(boolean keep) {
    }

    // Reads the file now and delivers the node's snapshot (empty when missing) once, on the main
    // thread, unless the listener is removed first; a file that can't be read or parsed gives
    // onCancelled.
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable delivery;
        try {
            String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
            if (file == null) throw new IllegalStateException(FirebaseDatabase.FILE_PROPERTY + " is not set");
            Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
            for (String key : path) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(node);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError(e.toString());
            delivery = () -> listener.onCancelled(error);
        }
        // A listener added twice before its delivery is held once, so only its first delivery
        // runs; Firebase would deliver to each registration.
        waiting.add(listener);
        final Runnable deliver = delivery;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (waiting.remove(listener)) deliver.run();
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        // Cancels a pending delivery whatever reference it was added on; Firebase removes it only
        // from this location.
        waiting.remove(listener);
    }
}
