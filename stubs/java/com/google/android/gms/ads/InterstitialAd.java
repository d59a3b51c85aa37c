// Stand-in for the unavailable mobile ads library: it never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full screen ad that is never loaded, so isLoaded() is always false and show() does nothing.
 */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
