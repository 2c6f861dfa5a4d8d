/*
 * Hosts three tab fragments in one frame, switched from a bottom navigation bar, and applies a
 * light or dark look read from CommonService each time the views are recoloured. Toggling the
 * theme switch saves the new value, then redraws the backgrounds, bar icons and system bars, and
 * tells the registered fragment listener. Between onResume and onPause it registers a NoInternet
 * receiver with itself as the listener, and it shows a non-cancelable dialog while the network is
 * down. Pressing back asks for a rating until one has been recorded, and then closes the screen.
 */
package com.GalreRo.galrero;

import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.GalreRo.galrero.Fragments.Fragment1;
import com.GalreRo.galrero.Fragments.Fragment2;
import com.GalreRo.galrero.Fragments.Fragment3;
import com.GalreRo.galrero.services.AdUtils;
import com.GalreRo.galrero.services.AppUtils;
import com.GalreRo.galrero.services.CommonService;
import com.GalreRo.galrero.services.ThemeChangeListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FirebaseMessaging;

public class QuotesMainActivity extends AppCompatActivity implements NoInternet.NoInternetListener {

    BottomNavigationView bottomNavigationView;
    FrameLayout frameLayout;
    ConstraintLayout mainLayout;
    LinearLayout custom_toolbar;
    TextView toolbar_heading;
    ImageView toolbar_icon;
    private FragmentManager fragmentManager;
    /**
     * The fragment last committed to the frame; replaceFragment compares against its class to skip
     * reselecting the current tab.
     */
    private Fragment activeFragment;
    /**
     * Created lazily in onResume and set to null once unregistered, so each resume registers a
     * fresh instance.
     */
    private NoInternet noInternetReceiver;
    private AlertDialog noInternetDialog;
    /**
     * Fragment notified after a theme toggle; only the favourites and settings tabs set it.
     */
    private ThemeChangeListener themeChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_main);

        // Views must be looked up before the default fragment, theme and icon code touch them.
        // applyTheme runs after the quotes tab is marked active, and updateBottomNavIcons skips
        // checked items, so the active icon is not overwritten.
        initViews();
        loadDefaultFragment();
        changeSystemUIColors();
        handleBackPressed();
        firebaseMessaging();
        applyTheme();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdUtils.loadRewardedAd(this);
        AdUtils.loadInterstitialAd(this);
        SwitchCompat themeSwitch = findViewById(R.id.theme_switch);
        // The switch starts from the stored theme; each click flips the stored value rather than
        // reading the switch state.
        themeSwitch.setChecked(CommonService.isDarkTheme(this));
        themeSwitch.setOnClickListener(v -> {
                toggleTheme();
        });

        // Every item is first reset to its inactive icon and title colour, then the chosen one
        // gets its active icon and a primary-coloured title.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            resetAllIconsState();
            SpannableString text = new SpannableString(item.getTitle());
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, text.length(), 0);
            item.setTitle(text);

            int itemId = item.getItemId();
            if (itemId == R.id.quotes_fragment) {
                replaceFragment(new Fragment1(), "Fragment1");
                item.setIcon(R.drawable.quotes_active);
            } else if (itemId == R.id.favourites_fragment) {
                Fragment2 fragment2 = new Fragment2();

                replaceFragment(fragment2, "Fragment2");
                // Selecting the quotes tab leaves the current listener as it is.
                setThemeChangeListener(fragment2);
                item.setIcon(R.drawable.fav_active);
            } else if (itemId == R.id.settings_fragment) {
                Fragment3 fragment3 = new Fragment3();

                replaceFragment(fragment3, "Fragment3");
                setThemeChangeListener(fragment3);
                item.setIcon(R.drawable.settings_active);
            }
            // Returning true lets the bar mark the item as selected.
            return true;
        });
    }

    private void initViews() {
        mainLayout = findViewById(R.id.main);
        custom_toolbar = findViewById(R.id.custom_toolbar);
        toolbar_heading = findViewById(R.id.toolbar_heading);
        toolbar_icon = findViewById(R.id.toolbar_icon);
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        frameLayout = findViewById(R.id.framelayout);
        fragmentManager = getSupportFragmentManager();
        // With tinting off, each drawable shows its own colours, which is how the active and
        // inactive icons differ.
        bottomNavigationView.setItemIconTintList(null);
        // A recreated screen starts on the quotes tab (loadDefaultFragment), so the bar does not
        // restore another tab as checked.
        bottomNavigationView.setSaveEnabled(false);
    }

    private void firebaseMessaging() {

        // The token is only logged; a failed fetch logs a warning and stops there.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w("FCM", "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    String token = task.getResult();
                    Log.d("FCM", "FCM Token: " + token);
                });

        FirebaseInAppMessaging.getInstance().setAutomaticDataCollectionEnabled(true);
        FirebaseInAppMessaging.getInstance()
                .addClickListener((inAppMessage, action) -> {
                    Log.d("FirebaseIAM", "Message clicked!");
                });
    }

    private void changeSystemUIColors() {
        boolean isDarkTheme = CommonService.isDarkTheme(this);
        Window window = getWindow();
        View decorView = window.getDecorView();

        if (isDarkTheme) {
            // Dark Mode UI
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.dark_black));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.dark_black));
            // Clearing all flags drops the light-bar flags, so the system draws light icons on the
            // dark bars.
            decorView.setSystemUiVisibility(0);  // White icons
        } else {
            // Light Mode UI
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
            // The light navigation bar flag needs Android O, so older versions only get dark
            // status bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Mirrors a tab selection for the quotes tab, so a fresh or recreated screen always opens on
     * quotes with its icon and title highlighted.
     */
    private void loadDefaultFragment() {
        resetAllIconsState();
        MenuItem defaultItem = bottomNavigationView.getMenu().findItem(R.id.quotes_fragment);
        Fragment1 fragment1 = new Fragment1();
        // commit() is asynchronous, but activeFragment is set at once, so a later tap on the
        // quotes tab is skipped as a duplicate.
        fragmentManager.beginTransaction().replace(R.id.framelayout, fragment1, "Fragment1").commit();
        activeFragment = fragment1;
        defaultItem.setIcon(R.drawable.quotes_active);
        SpannableString text = new SpannableString(defaultItem.getTitle().toString());
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, text.length(), 0);
        defaultItem.setTitle(text);
    }

    private void replaceFragment(Fragment fragment, String tag) {
        // Comparing classes, not instances, turns a tap on the tab already shown into a no-op,
        // even though the caller has already built a new fragment.
        if (activeFragment != null && activeFragment.getClass().equals(fragment.getClass())) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.framelayout, fragment, tag);
        fragmentTransaction.commit();

        activeFragment = fragment;
    }

    /**
     * Puts every bar item back to its inactive look for the current theme: a light icon on dark, a
     * dark icon on light, and a white or black title.
     */
    private void resetAllIconsState() {
        boolean isDarkTheme = CommonService.isDarkTheme(this);

        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            MenuItem item = bottomNavigationView.getMenu().getItem(i);
            int itemId = item.getItemId();

            if (itemId == R.id.quotes_fragment) {
                item.setIcon(isDarkTheme ? R.drawable.quotes_light : R.drawable.quotes_dark);
            } else if (itemId == R.id.favourites_fragment) {
                item.setIcon(isDarkTheme ? R.drawable.fav_light : R.drawable.fav_dark);
            } else if (itemId == R.id.settings_fragment) {
                item.setIcon(isDarkTheme ? R.drawable.settings_light : R.drawable.settings_dark);
            }

            SpannableString text = new SpannableString(item.getTitle().toString());
            int colorRes = CommonService.isDarkTheme(getApplicationContext()) ? R.color.white : R.color.black;
            text.setSpan(new ForegroundColorSpan(getResources().getColor(colorRes)), 0, text.length(), 0);
            item.setTitle(text);
        }
    }

    /**
     * The flag is saved before applyTheme and changeSystemUIColors run, because both read it back
     * from CommonService instead of taking a parameter.
     */
    private void toggleTheme() {
        boolean isDarkTheme = CommonService.isDarkTheme(this);
        CommonService.setDarkTheme(this, !isDarkTheme);
        applyTheme();
        changeSystemUIColors();

        if (themeChangeListener != null) {
            themeChangeListener.onThemeChanged();
        }
    }

    /**
     * Picks each resource by the stored theme, for example the stars background with a dark
     * toolbar when dark, and the cloud background with a white toolbar when light.
     */
    private void applyTheme() {
        boolean isDarkTheme = CommonService.isDarkTheme(this);
        mainLayout.setBackground(ContextCompat.getDrawable(this, isDarkTheme ? R.drawable.stars_background_image : R.drawable.cloud_background_image));
        custom_toolbar.setBackgroundColor(ContextCompat.getColor(this, isDarkTheme ? R.color.dark_black : R.color.white));
        toolbar_heading.setTextColor(isDarkTheme ? Color.WHITE : Color.BLACK);
        toolbar_icon.setImageResource(isDarkTheme ? R.drawable.app_logo_light : R.drawable.app_logo_dark);
        bottomNavigationView.setBackground(ContextCompat.getDrawable(this, isDarkTheme ? R.drawable.bottom_nav_background : R.color.white));
        updateBottomNavIcons();
    }

    /**
     * Unlike resetAllIconsState, this touches only unchecked items, so the selected tab keeps its
     * active icon and primary-coloured title across a theme change.
     */
    private void updateBottomNavIcons() {
        boolean isDarkTheme = CommonService.isDarkTheme(this);

        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            MenuItem item = bottomNavigationView.getMenu().getItem(i);
            if (!item.isChecked()) {
                int itemId = item.getItemId();
                if (itemId == R.id.quotes_fragment) {
                    item.setIcon(isDarkTheme ? R.drawable.quotes_light : R.drawable.quotes_dark);
                } else if (itemId == R.id.favourites_fragment) {
                    item.setIcon(isDarkTheme ? R.drawable.fav_light : R.drawable.fav_dark);
                } else if (itemId == R.id.settings_fragment) {
                    item.setIcon(isDarkTheme ? R.drawable.settings_light : R.drawable.settings_dark);
                }
                SpannableString text = new SpannableString(item.getTitle().toString());
                int unselectedColor = isDarkTheme ? R.color.white : R.color.black;
                text.setSpan(new ForegroundColorSpan(getResources().getColor(unselectedColor)), 0, text.length(), 0);
                item.setTitle(text);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is nulled in unregisterNoInternetReceiver, so after a pause this creates a
        // new one.
        if (noInternetReceiver == null) {
            noInternetReceiver = new NoInternet();
        }
        // The listener is set before registering, so the broadcast delivered on registration
        // (connectivity changes are sent as a sticky broadcast) already reaches this screen.
        NoInternet.listener = this;

        try {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(noInternetReceiver, filter);
        } catch (Exception e) {
            Log.e("MainActivity", "Failed to register network receiver", e);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // The listener is cleared and the dialog closed while paused; the next onResume
        // re-registers, and its first broadcast shows the dialog again if still offline.
        unregisterNoInternetReceiver();
        NoInternet.listener = null;
        dismissNoInternetDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onPause the receiver is already null, so this normally does nothing; it covers a
        // destroy without a prior pause.
        unregisterNoInternetReceiver();
        dismissNoInternetDialog();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * for example if registration in onResume failed. That case is logged, and the field keeps its
     * value.
     */
    private void unregisterNoInternetReceiver() {
        try {
            if (noInternetReceiver != null) {
                unregisterReceiver(noInternetReceiver);
                noInternetReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            Log.w("MainActivity", "Receiver already unregistered or not registered", e);
        }
    }

    public void handleBackPressed() {
        // Enabled from the start, so it replaces the default back behaviour of closing the screen.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!CommonService.isRatingGiven(getApplicationContext())) {
                    // The callback is passed along so either dialog button can disable it before
                    // finishing.
                    showRatingDialog(this);
                } else {
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    private void showRatingDialog(OnBackPressedCallback backPressedCallback) {

        final AlertDialog dialog = new AlertDialog.Builder(QuotesMainActivity.this).create();
        // Inflated with no parent because the dialog supplies its own container through setView.
        View view = getLayoutInflater().inflate(R.layout.rating_dialog, null);
        dialog.setView(view);

        Window dWindow = dialog.getWindow();
        if (dWindow != null) {
            dWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dWindow.setDimAmount(0.8f);
        }

        // Not cancelable, so back or an outside tap cannot close it. One of the two buttons must
        // be chosen, and either one ends the screen.
        dialog.setCancelable(false);
        dialog.show();
        view.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            AppUtils.rateApp(QuotesMainActivity.this);
            // Only the yes button records the rating; after no, the next back press on a new
            // launch asks again.
            CommonService.setRatingGiven(QuotesMainActivity.this, true);
            dialog.dismiss();
            // Disabled so that a back press during finishing goes to the default handling instead
            // of reopening the dialog.
            backPressedCallback.setEnabled(false);
            finish();
        });
        view.findViewById(R.id.btn_no).setOnClickListener(v -> {
            dialog.dismiss();
            backPressedCallback.setEnabled(false);
            finish();
        });
    }

    public void setThemeChangeListener(ThemeChangeListener listener) {
        this.themeChangeListener = listener;
    }

    @Override
    public void onNetworkStatusChanged(boolean isConnected) {
        // Called from NoInternet.onReceive on every connectivity broadcast, which may repeat the
        // same state; the show and dismiss methods both tolerate that.
        if (isConnected) {
            dismissNoInternetDialog();
        } else {
            showNoInternetDialog();
        }
    }

    private void showNoInternetDialog() {
        try {
            // Showing a dialog on a screen that is finishing or gone would fail, so the offline
            // state is ignored then.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // Repeated "offline" broadcasts reuse the visible dialog instead of stacking new ones.
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.no_internet, null);

            // Not cancelable: it closes only when connectivity returns, or in onPause and
            // onDestroy.
            noInternetDialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();

            if (noInternetDialog.getWindow() != null) {
                noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                noInternetDialog.getWindow().setDimAmount(0.8f);
            }

            noInternetDialog.show();

        } catch (Exception e) {
            Log.e("MainActivity", "Error showing no internet dialog", e);
        }
    }

    private void dismissNoInternetDialog() {
        try {
            // The reference is cleared only after a dismiss; a dialog that exists but is not
            // showing keeps its reference until the next show replaces it.
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
                noInternetDialog = null;
            }
        } catch (Exception e) {
            Log.e("MainActivity", "Error dismissing no internet dialog", e);
        }
    }
}
