// Stands in for the ads SDK's interstitial (InterstitialAd, which the app names h). No ad ever
// loads, so it is never loaded and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    public h(Context context) {
    }

    // setAdUnitId
    public void a(String adUnitId) {
    }

    // setAdListener
    public void a(a_2 listener) {
    }

    // isLoaded
    public boolean a() {
        return false;
    }

    // loadAd: nothing loads.
    public void a(c_2 request) {
    }

    // show
    public void b() {
    }
}
