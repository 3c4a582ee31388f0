/*
 * All keys live in one private preferences file. putPrefBoolean writes with apply, which returns
 * before the disk write, though the next read already sees the new value. A key never written
 * reads as false.
 */
package com.codemybrainsout.kafka.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Purchase flags, stored as booleans keyed by product id.
 */
public class PrefUtils {

    private static final String PREFS_NAME = "kafka_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putPrefBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
