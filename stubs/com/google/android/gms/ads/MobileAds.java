// Stand-in for Google Mobile Ads' MobileAds, written from this app's callers.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean testFill = false;

    /** Reports completion on the main thread after returning. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /**
     * For tests only; nothing in the app or its start calls it. When on, interstitial and
     * rewarded loads answer with an ad instead of no fill.
     */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Whether a test has turned filling on; read by the full-screen ads. */
    public static boolean isTestFill() {
        return testFill;
    }
}
