/*
 * Exercises the main screen: its bottom-navigation tabs and their fragments, the theme switch, the
 * rating dialog shown on back, and the dialog driven by connectivity broadcasts. Each test builds
 * QuotesMainActivity through create, start and resume, then runs the main looper so that posted
 * work is done before asserting. Icons are compared by the drawable resource they were created
 * from, and colours by the spans or drawables set on views. Stored settings such as the theme and
 * the rating flag are read back through CommonService.
 */
package com.GalreRo.galrero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.*;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.*;
import android.widget.*;

import com.GalreRo.galrero.Fragments.*;
import com.GalreRo.galrero.services.CommonService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class QuotesMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity through resume and gives it a second of looper time, so fragments and
     * delayed work are in place.
     */
    private QuotesMainActivity start() {
        QuotesMainActivity a = Robolectric.buildActivity(QuotesMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return a;
    }

    /**
     * The resource id Robolectric recorded when the drawable was loaded, so icons and backgrounds
     * can be compared by resource.
     */
    private static int res(android.graphics.drawable.Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * Reads the last ForegroundColorSpan on the title; the assertions expect it to carry the
     * colour currently applied to that item.
     */
    private int titleColor(MenuItem item) {
        ForegroundColorSpan[] spans = ((Spanned) item.getTitle()).getSpans(0, item.getTitle().length(), ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    /**
     * setSelectedItemId fires the navigation listener as a user tap would, and the looper second
     * lets the fragment swap commit.
     */
    private void tap(QuotesMainActivity a, int itemId) {
        ((BottomNavigationView) a.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    // Toolbar, switch and tabs show; each tab swaps its fragment and gets the active icon and primary title; a recreated screen shows the checked tab.
    @Test
    public void tabsSwapFragmentsAndHighlightTheTappedItem() {
        QuotesMainActivity a = start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.custom_toolbar).getVisibility());
        assertTrue(a.findViewById(R.id.theme_switch).isShown());
        Menu menu = ((BottomNavigationView) a.findViewById(R.id.bottom_navigation)).getMenu();
        int[] ids = {R.id.quotes_fragment, R.id.favourites_fragment, R.id.settings_fragment};
        int[] active = {R.drawable.quotes_active, R.drawable.fav_active, R.drawable.settings_active};
        int[] inactive = {R.drawable.quotes_light, R.drawable.fav_light, R.drawable.settings_light};
        Class<?>[] fragments = {Fragment1.class, Fragment2.class, Fragment3.class};
        String[] titles = {"Quotes", "Favourites", "Settings"};
        int primary = a.getColor(R.color.colorPrimary);
        // Visits favourites and settings before quotes, so the last step also checks the swap back
        // to the starting tab; each step checks all three items, with the active icon and primary
        // title colour only on the tapped one.
        for (int t : new int[]{1, 2, 0}) {
            tap(a, ids[t]);
            assertEquals(fragments[t], a.getSupportFragmentManager().findFragmentById(R.id.framelayout).getClass());
            for (int i = 0; i < 3; i++) {
                MenuItem item = menu.getItem(i);
                assertEquals(ids[i], item.getItemId());
                assertEquals(titles[i], item.getTitle().toString());
                assertEquals(i == t ? active[i] : inactive[i], res(item.getIcon()));
                assertEquals(i == t ? primary : a.getColor(R.color.white), titleColor(item));
            }
        }

        // A fresh screen switches to favourites and is then recreated; it comes back with quotes
        // both checked and shown, and the next tap still swaps fragments.
        ActivityController<QuotesMainActivity> c = Robolectric.buildActivity(QuotesMainActivity.class).setup();
        tap(c.get(), R.id.favourites_fragment);
        c.recreate();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a = c.get();
        assertEquals(R.id.quotes_fragment, ((BottomNavigationView) a.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertEquals(Fragment1.class, a.getSupportFragmentManager().findFragmentById(R.id.framelayout).getClass());
        tap(a, R.id.favourites_fragment);
        assertEquals(Fragment2.class, a.getSupportFragmentManager().findFragmentById(R.id.framelayout).getClass());
    }

    // The switch flips and stores the theme and recolours the screen and the shown favourites/settings texts.
    @Test
    public void themeSwitchRecoloursScreenAndShownFragment() {
        // The first click sets isDarkTheme false, so the stored theme starts dark; the favourites
        // tab is opened first so its empty-panel text is on screen to recolour.
        QuotesMainActivity a = start();
        tap(a, R.id.favourites_fragment);
        a.findViewById(R.id.theme_switch).performClick();
        assertFalse(CommonService.isDarkTheme(app));
        assertEquals(R.drawable.cloud_background_image, res(a.findViewById(R.id.main).getBackground()));
        assertEquals(Color.WHITE, ((ColorDrawable) a.findViewById(R.id.custom_toolbar).getBackground()).getColor());
        assertEquals(R.drawable.app_logo_dark, res(((ImageView) a.findViewById(R.id.toolbar_icon)).getDrawable()));
        assertEquals(Color.WHITE, ((ColorDrawable) a.findViewById(R.id.bottom_navigation).getBackground()).getColor());
        assertEquals(Color.WHITE, a.getWindow().getStatusBarColor());
        // No favourites are stored here, so the empty-panel text is the one on screen and must
        // turn black in the light theme.
        assertEquals(Color.BLACK, ((TextView) a.findViewById(R.id.no_favourites_text)).getCurrentTextColor());

        tap(a, R.id.settings_fragment);
        // Settings opened while the light theme is on already shows black headings; the second
        // switch click then turns them white with the dark theme.
        assertEquals(Color.BLACK, ((TextView) a.findViewById(R.id.heading1)).getCurrentTextColor());
        a.findViewById(R.id.theme_switch).performClick();
        assertTrue(CommonService.isDarkTheme(app));
        assertEquals(R.drawable.stars_background_image, res(a.findViewById(R.id.main).getBackground()));
        assertEquals(R.drawable.app_logo_light, res(((ImageView) a.findViewById(R.id.toolbar_icon)).getDrawable()));
        assertEquals(R.drawable.bottom_nav_background, res(a.findViewById(R.id.bottom_navigation).getBackground()));
        assertEquals(a.getColor(R.color.dark_black), a.getWindow().getStatusBarColor());
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.heading1)).getCurrentTextColor());
    }

    /**
     * Sends back through the dispatcher and returns the latest dialog, asserting it is showing and
     * that the activity has not finished.
     */
    private Dialog backShowsRatingDialog(QuotesMainActivity a) {
        a.getOnBackPressedDispatcher().onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(a.isFinishing());
        return d;
    }

    // Back asks for a rating; No finishes without recording; Yes opens the store page, records and finishes; then back just finishes.
    @Test
    public void backShowsRatingDialogUntilRated() {
        QuotesMainActivity a = start();
        // No finishes without starting anything or recording a rating, so the next screen below
        // still asks.
        backShowsRatingDialog(a).findViewById(R.id.btn_no).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(CommonService.isRatingGiven(app));

        QuotesMainActivity b = start();
        Dialog d = backShowsRatingDialog(b);
        d.findViewById(R.id.btn_yes).performClick();
        Intent store = shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Yes starts a view intent on the market URI built from the package name.
        assertEquals("market://details?id=com.GalreRo.galrero", store.getDataString());
        assertTrue(CommonService.isRatingGiven(app));
        assertTrue(b.isFinishing());
        assertFalse(d.isShowing());

        // With the rating recorded, back finishes at once and creates no dialog, so the latest
        // dialog is still the one dismissed above.
        QuotesMainActivity c = start();
        c.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(c.isFinishing());
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    /**
     * Sets the shadow connectivity manager's active network to a connected Wi-Fi one or to null,
     * broadcasts CONNECTIVITY_ACTION and runs the looper so the screen's receiver has reacted
     * before any assertion.
     */
    private void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    // Lost network shows the blocking dialog, network back dismisses it, pause tears it down.
    @Test
    public void noInternetDialogFollowsConnectivityWhileResumed() {
        ActivityController<QuotesMainActivity> controller = Robolectric.buildActivity(QuotesMainActivity.class).setup();
        network(false);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.no_network_text));
        // The dialog cannot be cancelled, so only a restored network dismisses it.
        assertFalse(shadowOf(d).isCancelable());
        network(true);
        assertFalse(d.isShowing());

        network(false);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        // Pausing dismisses the dialog and unregisters the connectivity receiver; a later loss of
        // network therefore creates no new dialog.
        controller.pause();
        assertFalse(again.isShowing());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
        network(false);
        assertSame(again, ShadowDialog.getLatestDialog());
    }
}
