// Stands in for the ads SDK's AdRequest and its Builder; with no ads to load, a request carries
// nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String device) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
