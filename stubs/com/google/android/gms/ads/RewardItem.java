// Stand-in for Google Mobile Ads' RewardItem, written from this app's callers.
package com.google.android.gms.ads;

/** The app reads nothing from the reward. */
public class RewardItem {
}
