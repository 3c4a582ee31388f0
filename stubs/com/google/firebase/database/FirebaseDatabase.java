// Stands in for Firebase Realtime Database's FirebaseDatabase (not served here). Its tree is the
// JSON file named by the system property kafka.database; it has no data of its own.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "kafka.database";
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private boolean persistenceEnabled;

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    // Kept only; the file is read afresh on each listen.
    public void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
