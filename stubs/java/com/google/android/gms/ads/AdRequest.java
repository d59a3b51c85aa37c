// Stand-in for the unavailable mobile ads library: it never loads or shows an ad.
package com.google.android.gms.ads;

/**
 * An ad request built by {@link Builder}. No ad is ever served, so it carries nothing.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
