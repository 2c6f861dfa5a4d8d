// Stand-in for Google Mobile Ads' InitializationStatus, written from this app's callers.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
