// Stands in for the ads SDK's AdListener; with no ads it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
