/*
 * Static helpers. The purchase checks read flags through PrefUtils, which returns false for any
 * key never written, so before a purchase is recorded ads show and fonts count as not bought.
 */
package com.codemybrainsout.kafka.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtils {

    /**
     * Ads show until "remove_ads" has been bought.
     */
    public static boolean showAds(Context context) {
        return !PrefUtils.getPrefBoolean(context, "remove_ads");
    }

    public static boolean isFontsPurchased(Context context) {
        return PrefUtils.getPrefBoolean(context, "all_fonts");
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts here as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp is 27.5 and becomes 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
