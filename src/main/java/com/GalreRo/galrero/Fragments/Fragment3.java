/*
 * Settings screen whose rows open the privacy or terms page, rate, share and feedback actions, and
 * bottom sheets to pick the quote language or category. Picking either saves the choice and resets
 * the cached quote list to empty, so Fragment1's next view finds no cache and fetches quotes for
 * the new choice. Heading colours follow dark or light theme at creation and on onThemeChanged. A
 * banner ad is loaded into adContainer on every resume.
 */
package com.GalreRo.galrero.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.GalreRo.galrero.BottomSheetModals.CategoryBottomSheetFragment;
import com.GalreRo.galrero.BottomSheetModals.LanguageBottomSheetFragment;
import com.GalreRo.galrero.R;
import com.GalreRo.galrero.policies;
import com.GalreRo.galrero.services.AdUtils;
import com.GalreRo.galrero.services.AppUtils;
import com.GalreRo.galrero.services.CommonService;
import com.GalreRo.galrero.services.ThemeChangeListener;

import java.util.ArrayList;

public class Fragment3 extends Fragment implements ThemeChangeListener {

    private View rootView;
    private TextView heading1, heading2, heading3;
    private LinearLayout privacyPolicy, rateApp, shareApp, language, category, feedback, tnC;
    /**
     * Public and assigned in initViews, so it is null until the view is created, which onResume
     * checks.
     */
    public FrameLayout adContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_3, container, false);
        initViews(rootView);
        setClickListeners();
        applyTheme();

        return rootView;
    }

    private void initViews(View rootView) {
        heading1 = rootView.findViewById(R.id.heading1);
        heading2 = rootView.findViewById(R.id.heading2);
        heading3 = rootView.findViewById(R.id.heading3);

        privacyPolicy = rootView.findViewById(R.id.privacy_policy);
        rateApp = rootView.findViewById(R.id.rate_app);
        shareApp = rootView.findViewById(R.id.share_app);
        language = rootView.findViewById(R.id.language);
        category = rootView.findViewById(R.id.category);
        feedback = rootView.findViewById(R.id.feedback);
        tnC = rootView.findViewById(R.id.tnC);
        adContainer = rootView.findViewById(R.id.ad_container);
    }

    private void setClickListeners() {
        privacyPolicy.setOnClickListener(v -> openPolicyPage("privacy"));
        tnC.setOnClickListener(v -> openPolicyPage("tnc"));
        rateApp.setOnClickListener(v -> AppUtils.rateApp(requireContext()));
        shareApp.setOnClickListener(v -> AppUtils.shareApp(requireContext()));
        feedback.setOnClickListener(v -> AppUtils.feedBack(requireContext()));
        language.setOnClickListener(v -> showLanguageBottomSheet());
        category.setOnClickListener(v -> showCategoryBottomSheet());
    }

    /**
     * The policies activity receives the page kind in the extra "type", as "privacy" or "tnc" from
     * the two rows.
     */
    private void openPolicyPage(String type) {
        Intent intent = new Intent(getContext(), policies.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void showLanguageBottomSheet() {
        // The tag both names the sheet in the child fragment manager and is what the duplicate
        // check looks up.
        String TAG = "LanguageBottomSheet";

        // Check if already attached to prevent duplicate instances
        if (getChildFragmentManager().findFragmentByTag(TAG) != null) {
            return;
        }

        LanguageBottomSheetFragment bottomSheetFragment = new LanguageBottomSheetFragment();
        bottomSheetFragment.setOnLanguageSelectedListener(language -> {
            // Language is saved first, then the cache is emptied, and Fragment1 reads both when
            // its view is next created.
            CommonService.setLanguage(language, requireContext());
            CommonService.setQuotesList(new ArrayList<>());
        });
        bottomSheetFragment.show(getChildFragmentManager(), TAG);
    }

    private void showCategoryBottomSheet() {
        String TAG = "CategoryBottomSheet";

        // Check if already attached to prevent duplicate instances
        if (getChildFragmentManager().findFragmentByTag(TAG) != null) {
            return;
        }

        CategoryBottomSheetFragment bottomSheetFragment = new CategoryBottomSheetFragment();
        bottomSheetFragment.setOnCategorySelectedListener(category -> {
            // Same reset as for language, keyed on the category instead.
            CommonService.setCategory(category, requireContext());
            CommonService.setQuotesList(new ArrayList<>());
        });
        bottomSheetFragment.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void onThemeChanged() {
        applyTheme();
    }

    private void applyTheme() {
        // Nothing happens without a context or before onCreateView has set rootView.
        if (getContext() != null && rootView != null) {
            boolean isDarkMode = CommonService.isDarkTheme(requireContext());
            int textColor = ContextCompat.getColor(requireContext(), isDarkMode ? R.color.white : R.color.black);

            heading1.setTextColor(textColor);
            heading2.setTextColor(textColor);
            heading3.setTextColor(textColor);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(getActivity() != null && adContainer != null) {
            // Posting to the container delays the load until the view is attached and current
            // main-thread work ends. Each resume, such as a return from a policy page, loads the
            // banner again.
            adContainer.post(() -> AdUtils.loadBannerAd(getActivity(), adContainer));
        }
    }
}
