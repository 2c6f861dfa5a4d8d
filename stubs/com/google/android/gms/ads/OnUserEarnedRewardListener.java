// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener, written from this app's callers.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
