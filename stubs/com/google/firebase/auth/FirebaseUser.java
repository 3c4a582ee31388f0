// Stands in for Firebase Auth's FirebaseUser; never made, since nobody signs in.
package com.google.firebase.auth;

public class FirebaseUser {
}
