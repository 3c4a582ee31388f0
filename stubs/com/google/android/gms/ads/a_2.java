// Stands in for the ads SDK's AdListener (which the app names a_2); with no ads it is never called.
package com.google.android.gms.ads;

public abstract class a_2 {
    // onAdClosed
    public void a() {
    }
}
