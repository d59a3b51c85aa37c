// Stand-in for the unavailable mobile ads library: it never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Entry point of the ads stand-in. There is no ad service to reach, so initializing does nothing.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
