// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, written from this app's callers.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
