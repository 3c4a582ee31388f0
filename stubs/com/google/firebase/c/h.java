// Stands in for Firebase Auth's user (FirebaseUser, which the app names h); never made, since
// nobody signs in.
package com.google.firebase.c;

public class h {
}
