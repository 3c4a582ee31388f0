// Stands in for the ads SDK's MobileAds (which the app names i): there is nothing to initialize.
package com.google.android.gms.ads;

import android.content.Context;

public class i {
    // initialize
    public static void a(Context context, String appId) {
    }
}
