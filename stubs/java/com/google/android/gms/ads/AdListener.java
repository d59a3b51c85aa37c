// Stand-in for the unavailable mobile ads library: it never loads or shows an ad.
package com.google.android.gms.ads;

/**
 * Callbacks of an interstitial ad. Since the stand-in never has an ad, they are never called.
 */
public abstract class AdListener {

    public AdListener() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
