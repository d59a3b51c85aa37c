// Stand-in for the unavailable mobile ads library: it never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner view that layouts can inflate. It stays empty: loading an ad does nothing.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Accepts any request, null included, and shows nothing.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
