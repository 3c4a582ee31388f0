// Stands in for the ads SDK's AdRequest (which the app names c_2) and its Builder (a_2); with no
// ads to load, a request carries nothing.
package com.google.android.gms.ads;

public class c_2 {
    public static class a_2 {
        // addTestDevice
        public a_2 b(String device) {
            return this;
        }

        // build
        public c_2 a() {
            return new c_2();
        }
    }
}
