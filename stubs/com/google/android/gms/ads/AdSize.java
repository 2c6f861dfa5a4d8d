// Stand-in for Google Mobile Ads' AdSize, written from this app's callers.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** The stand-in draws no ad, so the size carries nothing. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
