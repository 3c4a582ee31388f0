// Stands in for Firebase Auth. Sign-in is not rebuilt: nobody is ever signed in.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    // Always null.
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
