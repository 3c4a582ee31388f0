// Stands in for Firebase Realtime Database's FirebaseDatabase (not served here). Its tree is the
// JSON file named by the system property kafka.database; it has no data of its own.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "kafka.database";
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
