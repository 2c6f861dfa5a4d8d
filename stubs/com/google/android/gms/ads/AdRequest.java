// Stand-in for Google Mobile Ads' AdRequest, written from this app's callers.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
