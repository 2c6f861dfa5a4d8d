/*
 * Callback that showRewardedAd fires with the category once the reward is earned and saved.
 */
package com.GalreRo.galrero.services;

public interface RewardedAdListener {
    void onAdRewarded(String category);
}
