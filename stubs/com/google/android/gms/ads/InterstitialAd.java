// Stands in for the ads SDK's InterstitialAd. No ad ever loads, so it is never loaded and show
// does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is dropped, as nothing loads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    // Nothing loads.
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
