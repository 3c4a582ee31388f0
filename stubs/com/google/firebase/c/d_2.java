// Stands in for Firebase Auth (FirebaseAuth, which the app names d_2). Sign-in is not rebuilt:
// nobody is ever signed in.
package com.google.firebase.c;

public class d_2 {
    private static final d_2 instance = new d_2();

    // getInstance
    public static d_2 a() {
        return instance;
    }

    // getCurrentUser: always null.
    public h c() {
        return null;
    }
}
