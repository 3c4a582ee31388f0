/*
 * Both accessors are static, so callers need no Application instance. The database reference is
 * fetched from Firebase's singleton on every call, while Picasso is built on first use and then
 * kept for the life of the process.
 */
package com.codemybrainsout.kafka.utility;

import android.app.Application;
import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

/**
 * The Application: hands out the database's root reference and one shared Picasso.
 */
public class Kafka extends Application {

    private static Picasso picasso;

    public static DatabaseReference getDatabase() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Synchronized so that two first calls cannot build two instances; the builder is given the
     * context of whichever caller arrives first.
     */
    public static synchronized Picasso getPicasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context).build();
        }
        return picasso;
    }
}
