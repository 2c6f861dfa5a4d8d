package com.GalreRo.galrero.services;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide ad state is kept in static fields: at most one interstitial, up to MAX_REWARDED_ADS
 * rewarded ads, and one banner view reused across screens. The loading flags stop a second request
 * from starting while one is in flight. Every load path must reset its flag, or that ad type stops
 * loading.
 */
public class AdUtils {
    private static final String TAG = "AdUtils";
    /**
     * This is the cache of loaded rewarded ads. An ad leaves it only through its dismiss or
     * show-failure callback.
     */
    private static final List<RewardedAd> rewardedAdList = new ArrayList<>();
    private static boolean isRewardedAdLoading = false;
    private static final int MAX_REWARDED_ADS = 3;
    private static final String INTERSTITIAL_AD_LIVE_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String INTERSTITIAL_AD_TEST_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String BANNER_AD_LIVE_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String BANNER_AD_TEST_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String REWARDED_AD_LIVE_ID = "YOUR_REWARDED_AD_UNIT_ID";
    private static final String REWARDED_AD_TEST_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final String NATIVE_AD_LIVE_ID = "ca-app-pub-3940256099942544/2247696110";
    private static final String NATIVE_AD_TEST_ID = "ca-app-pub-3940256099942544/2247696110";

    private static AdView bannerAdView = null;
    private static boolean isBannerLoading = false;
    /**
     * This is the delay before the banner is requested again after a failed load.
     */
    private static final int RETRY_DELAY_MS = 10000;


    private static InterstitialAd mInterstitialAd;
    private static boolean isInterstitialAdLoading; // Flag to track loading status


    // Method to load an interstitial ad
    public static void loadInterstitialAd(Activity activity) {
        // Check if an ad is already loaded or loading
        if (mInterstitialAd != null || isInterstitialAdLoading) {
            return; // Don't load another ad if already loaded or loading
        }

        // The flag is set before the request so that calls arriving while it is in flight return
        // early. Both load callbacks clear it.
        isInterstitialAdLoading = true; // Set loading flag

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the interstitial ad
        InterstitialAd.load(activity, INTERSTITIAL_AD_LIVE_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                isInterstitialAdLoading = false; // Reset loading flag

                // Callbacks are attached here so that each newly loaded ad clears mInterstitialAd
                // and triggers the next load.
                setInterstitialAdCallbacks(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isInterstitialAdLoading = false; // Reset loading flag
                mInterstitialAd = null;
                retryLoadInterstitialAd(activity); // Retry if loading fails
            }
        });
    }

    // Retry loading the interstitial ad after a short delay if it fails
    private static void retryLoadInterstitialAd(Activity activity) {
        // Add a short delay before retrying (5 seconds)
        // A destroyed activity ends the retries, so they do not hold it.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isDestroyed()) loadInterstitialAd(activity);
        }, 5000);
    }

    // Set interstitial ad callbacks
    private static void setInterstitialAdCallbacks(Activity activity) {
        if (mInterstitialAd == null) return;

        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Once the ad is dismissed, nullify it to ensure new ads can load
                mInterstitialAd = null;

                // Preload a new ad after dismissal
                loadInterstitialAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Nullify the ad object since it cannot be used
                mInterstitialAd = null;
            }

            // The ad is single-use, so it is cleared as soon as it shows. showInterstitialAd then
            // loads a replacement instead of showing the same ad twice.
            @Override
            public void onAdShowedFullScreenContent() {
                // Nullify the ad object after showing it so a new one can be loaded
                mInterstitialAd = null;
            }
        });
    }

    // Method to show the interstitial ad
    public static void showInterstitialAd(Activity activity) {
        // With no ad ready, nothing is shown on this call. The load only prepares an ad for a
        // later call.
        if (mInterstitialAd != null) {
            // Show the interstitial ad
            mInterstitialAd.show(activity);
        } else {
            // Load a new ad if none is available
            loadInterstitialAd(activity);
        }
    }

    // Method to load rewarded ads
    public static void loadRewardedAd(Activity activity) {

        // This skips when the cache is full or a request is pending, so at most one rewarded load
        // runs at a time.
        if (rewardedAdList.size() >= MAX_REWARDED_ADS || isRewardedAdLoading) {
            return;
        }

        isRewardedAdLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(activity, REWARDED_AD_LIVE_ID, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                isRewardedAdLoading = false;
                rewardedAdList.add(ad);
                setRewardedAdCallbacks(activity, ad);

                // This chains the next load until three ads are cached. Each load starts only
                // after the previous one finishes, because the loading flag is already cleared.
                if (rewardedAdList.size() < MAX_REWARDED_ADS) {
                    loadRewardedAd(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isRewardedAdLoading = false;
                // The load is retried every 2 s until one succeeds or the activity is destroyed.
                retryLoadRewardedAd(activity);
            }
        });
    }

    private static void retryLoadRewardedAd(Activity activity) {
        new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isDestroyed()) loadRewardedAd(activity);
        }, 2000);
    }

    private static void setRewardedAdCallbacks(Activity activity, RewardedAd ad) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is single-use. Removing it frees a slot so loadRewardedAd can refill the
                // cache.
                rewardedAdList.remove(ad);
                loadRewardedAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                rewardedAdList.remove(ad);
                loadRewardedAd(activity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });
    }

    public static void showRewardedAd(Activity activity, RewardedAdListener rewardedAdListener, String category) {
        if (!rewardedAdList.isEmpty()) {
            // This always shows the oldest cached ad. It is not removed here, so it stays first
            // until its dismiss or failure callback runs.
            RewardedAd ad = rewardedAdList.get(0);
            // Only this reward callback unlocks the category. Closing the ad without earning the
            // reward saves nothing.
            ad.show(activity, rewardItem -> {
                Log.d(TAG, category + " category unlocked");

                // Mark category as unlocked
                CommonService.saveCategoryUnlocked(activity, category);

                if (rewardedAdListener != null) {
                    rewardedAdListener.onAdRewarded(category);
                }
            });
        } else {
            // With an empty cache, the user is told and a load is started, but the category stays
            // locked.
            Toast.makeText(activity, "Ad Not Loaded", Toast.LENGTH_SHORT).show();
            loadRewardedAd(activity);
        }
    }


    // Method to load or reuse a banner ad
    public static void loadBannerAd(Activity activity, FrameLayout adContainer) {

        // Check if the bannerAdView already exists and it's the same adUnitId
        if (bannerAdView != null && bannerAdView.getParent() != null && bannerAdView.getAdUnitId().equals(BANNER_AD_LIVE_ID)) {
            moveAdViewToContainer(adContainer);
            return;
        }

        // Prevent multiple concurrent load attempts
        if (isBannerLoading) {
            Log.d(TAG, "Banner is already loading.");
            return;
        }

        // The flag is cleared by onAdLoaded, onAdFailedToLoad or the catch block. If none of them
        // runs, every later call returns early.
        isBannerLoading = true; // Set loading flag to prevent concurrent requests

        activity.runOnUiThread(() -> {
            try {
                bannerAdView = new AdView(activity);
                bannerAdView.setAdUnitId(BANNER_AD_LIVE_ID);
                bannerAdView.setAdSize(getAdSize(activity, adContainer));

                // The view is attached before loadAd so the banner sits in the current container
                // while the request is pending.
                moveAdViewToContainer(adContainer);

                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAdView.loadAd(adRequest);

                bannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d(TAG, "Banner ad loaded.");
                        isBannerLoading = false; // Reset loading flag
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Log.e(TAG, "Banner ad failed to load: " + adError.getMessage());
                        isBannerLoading = false; // Reset loading flag
                        bannerAdView = null; // A failed banner is not reused, so the retry loads a new one
                        retryLoad(activity, adContainer); // Retry loading after delay
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "Banner ad clicked.");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d(TAG, "Banner ad closed.");
                    }
                });

            } catch (Exception e) {
                Log.e(TAG, "Exception while loading banner: " + e.getMessage());
                isBannerLoading = false; // Reset loading flag in case of exception
            }
        });
    }

    // Retry loading the banner ad after a delay if it fails
    private static void retryLoad(Activity activity, FrameLayout adContainer) {
        Log.d(TAG, "Retrying banner ad in 10 seconds...");
        // The retry goes through loadBannerAd again, so the reuse and isBannerLoading checks still
        // apply.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isDestroyed()) loadBannerAd(activity, adContainer);
        }, RETRY_DELAY_MS);
    }

    // Calculate adaptive banner ad size based on the screen's width
    private static AdSize getAdSize(Activity activity, FrameLayout adContainer) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // density converts pixels to dp. For example, a 1080 px width at density 2.75 gives a 392
        // dp banner width.
        float density = displayMetrics.density;
        int adWidthPixels = adContainer.getWidth();

        // getWidth() is 0 until the container has been laid out, so the full screen width is used
        // in that case.
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    // Ensure the adView is properly added to the adContainer
    private static void moveAdViewToContainer(FrameLayout adContainer) {
        if (bannerAdView == null) return; // Early exit if no adView

        // Check if the adView is currently attached to a different parent
        ViewGroup parentView = (ViewGroup) bannerAdView.getParent();
        // A view may have only one parent. addView on a view that still has one throws
        // IllegalStateException, so the view is detached first.
        if (parentView != null) {
            parentView.removeView(bannerAdView); // Remove it from the current parent
        }

        // Add the adView to the new container
        adContainer.removeAllViews(); // Ensure the container is clean before adding the ad
        adContainer.addView(bannerAdView);
    }
}
