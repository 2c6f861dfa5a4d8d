/*
 * Robolectric tests that drive QuotesMainActivity through its Settings tab and check what each row
 * does: the intents it starts, the toasts it shows, the language and category saved through
 * CommonService, the quotes the card stack shows afterwards, and the banner in the tab. The
 * helpers chain in a fixed order: start() builds and settles the activity, settings() opens the
 * tab and returns its fragment, sheet() opens one of that fragment's bottom sheets, and quotes()
 * switches back and reads the cards. Between steps they advance the main looper, because the ad
 * callbacks are answered by tasks posted to it. Full-screen ads answer with no fill unless a test
 * calls MobileAds.setTestFill(true).
 */
package com.GalreRo.galrero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.GalreRo.galrero.Fragments.Fragment3;
import com.GalreRo.galrero.services.AdUtils;
import com.GalreRo.galrero.services.CommonService;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Advances the main looper's clock by this many seconds and runs every task due in that span,
     * including delayed ones; without it, no posted callback would ever reach the app.
     */
    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static QuotesMainActivity start() {
        // setup() takes the activity through create, start and resume; the two idle seconds let
        // startup callbacks, such as MobileAds.initialize's completion, run before any test
        // asserts.
        QuotesMainActivity a = Robolectric.buildActivity(QuotesMainActivity.class).setup().get();
        idle(2);
        return a;
    }

    private static Fragment3 settings(QuotesMainActivity a) {
        a.findViewById(R.id.settings_fragment).performClick();
        idle(1);
        // Gives null if the activity adds the settings fragment under any tag other than
        // "Fragment3".
        return (Fragment3) a.getSupportFragmentManager().findFragmentByTag("Fragment3");
    }

    private static View sheet(Fragment3 f, int row, String tag) {
        f.getView().findViewById(row).performClick();
        idle(1);
        // The row opens a DialogFragment in the settings fragment's child manager, so the tag must
        // match the one Fragment3 uses; its view is the sheet's content.
        return ((DialogFragment) f.getChildFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static List<String> quotes(QuotesMainActivity a) {
        a.findViewById(R.id.quotes_fragment).performClick();
        idle(2);
        // Only the card views currently attached as children of the stack are read, so the list
        // can be shorter than the full set of quotes.
        ViewGroup stack = a.findViewById(R.id.card_stack_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < stack.getChildCount(); i++) {
            texts.add(((TextView) stack.getChildAt(i).findViewById(R.id.item_text)).getText().toString());
        }
        return texts;
    }

    private static int icon(View sheet, int id) {
        // Robolectric's shadow reports the resource id the drawable was created from, which tells
        // the checked, unchecked and locked (play) icons apart.
        return shadowOf(((ImageView) sheet.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // Privacy Policy and Terms open their asset pages in the policies WebView.
    @Test
    public void policyRowsOpenTheirPages() {
        QuotesMainActivity a = start();
        Fragment3 f = settings(a);
        // Each pair is the row's "type" extra and its asset file, kept in the same order as ids.
        String[][] rows = {{"privacy", "privacy_policy.html"}, {"tnc", "terms_and_conditions.html"}};
        int[] ids = {R.id.privacy_policy, R.id.tnC};
        for (int i = 0; i < 2; i++) {
            f.getView().findViewById(ids[i]).performClick();
            // Robolectric records started activities instead of launching them; this takes the
            // newest one off the queue, so each loop pass sees only its own click.
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(policies.class.getName(), intent.getComponent().getClassName());
            assertEquals(rows[i][0], intent.getStringExtra("type"));
            // The recorded intent is launched by hand to check what the policies screen loads.
            policies p = Robolectric.buildActivity(policies.class, intent).setup().get();
            WebView web = p.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + rows[i][1], shadowOf(web).getLastLoadedUrl());
        }
    }

    // Rate, share app and feedback rows start the store, share and mail intents.
    @Test
    public void rateShareFeedbackRows() {
        QuotesMainActivity a = start();
        View v = settings(a).getView();
        v.findViewById(R.id.rate_app).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.GalreRo.galrero", rate.getDataString());

        v.findViewById(R.id.share_app).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, so the real ACTION_SEND intent sits inside the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.GalreRo.galrero"));

        v.findViewById(R.id.feedback).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(a.getString(R.string.app_name)));
    }

    // The language sheet preselects english; Apply with hindi saves it and refetches.
    @Test
    public void languagePickerSavesAndRefetches() {
        QuotesMainActivity a = start();
        // Startup alone fills the quote list; this makes the isEmpty check after Apply show that
        // Apply cleared it.
        assertFalse(CommonService.getQuotesList().isEmpty());
        View s = sheet(settings(a), R.id.language, "LanguageBottomSheet");
        // Assumes the saved language at start is english.
        assertTrue(((RadioButton) s.findViewById(R.id.radio_english)).isChecked());
        // Tapping the card, not its radio button, moves the single choice from english to hindi.
        s.findViewById(R.id.card_hindi).performClick();
        assertTrue(((RadioButton) s.findViewById(R.id.radio_hindi)).isChecked());
        assertFalse(((RadioButton) s.findViewById(R.id.radio_english)).isChecked());
        s.findViewById(R.id.apply_language_button).performClick();
        idle(1);
        assertEquals("hindi", CommonService.getLanguage(a));
        assertEquals("Language Updated", ShadowToast.getTextOfLatestToast());
        // Apply empties the list before the refetch, so the test sees it empty after one idle
        // second.
        assertTrue(CommonService.getQuotesList().isEmpty());
        List<String> shown = quotes(a);
        assertFalse(shown.isEmpty());
        // containsAll passes for any subset of these three quotes, so the test does not depend on
        // how many cards are attached.
        assertTrue(Arrays.asList("हर सुबह एक नई शुरुआत लाती है।", "छोटी सी मुस्कान भी दिन बदल सकती है।",
                "उम्मीद का दीया कभी बुझने मत दो।").containsAll(shown));
    }

    // Category sheet preselects, locks paid ones without an ad, Apply saves and refetches.
    @Test
    public void categoryPickerRules() {
        QuotesMainActivity a = start();
        View s = sheet(settings(a), R.id.category, "CategoryBottomSheet");
        // The current category shows the checked icon; a locked one shows the play icon, meaning
        // it needs a rewarded ad.
        assertEquals(R.drawable.radio_checked, icon(s, R.id.icon_rewarded_positivity));
        assertEquals(R.drawable.ic_play_icon, icon(s, R.id.icon_rewarded_failure));
        s.findViewById(R.id.card_failure).performClick();
        // With no fill, a locked card only toasts; its icon and unlock state stay as they were.
        assertEquals("Ad Not Loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_play_icon, icon(s, R.id.icon_rewarded_failure));
        assertFalse(CommonService.isCategoryUnlocked(a, "failure"));
        s.findViewById(R.id.card_fitness).performClick();
        // Fitness opens without an ad, and selecting it unchecks positivity, so one category is
        // selected at a time.
        assertEquals(R.drawable.radio_checked, icon(s, R.id.icon_rewarded_fitness));
        assertEquals(R.drawable.radio_unchecked, icon(s, R.id.icon_rewarded_positivity));
        s.findViewById(R.id.apply_category_button).performClick();
        idle(1);
        assertEquals("fitness", CommonService.getCategory(a));
        assertEquals("Category Updated", ShadowToast.getTextOfLatestToast());
        List<String> shown = quotes(a);
        assertFalse(shown.isEmpty());
        assertTrue(Arrays.asList("Strong bodies are built one steady step at a time.",
                "Move a little today, and tomorrow moves easier.", "Sweat is effort you can see.",
                "Rest well, train well, repeat.").containsAll(shown));

        // A saved category that matches no card leaves nothing selected, so Apply refuses with a
        // toast and the saved value stays.
        CommonService.setCategory("unknown", a);
        s = sheet(settings(a), R.id.category, "CategoryBottomSheet");
        s.findViewById(R.id.apply_category_button).performClick();
        assertEquals("Please select a category", ShadowToast.getTextOfLatestToast());
        assertEquals("unknown", CommonService.getCategory(a));
    }

    // With an ad ready, the earned reward unlocks a locked category and selects it.
    @Test
    public void rewardedAdUnlocksCategory() {
        // With fill on, a rewarded load answers with an ad; start() and sheet() idle the looper,
        // so a load requested before the tap has answered by then.
        MobileAds.setTestFill(true);
        QuotesMainActivity a = start();
        View s = sheet(settings(a), R.id.category, "CategoryBottomSheet");
        // Showing the ad reports the earned reward at once, which unlocks and selects dreams
        // without further idling.
        s.findViewById(R.id.card_dreams).performClick();
        assertTrue(CommonService.isCategoryUnlocked(a, "dreams"));
        assertEquals(R.drawable.radio_checked, icon(s, R.id.icon_rewarded_dreams));
        assertEquals(R.drawable.radio_unchecked, icon(s, R.id.icon_rewarded_positivity));
    }

    // The Settings tab shows the banner AdView in ad_container; a failed load is retried.
    @Test
    public void bannerShownAndRetried() {
        QuotesMainActivity a = start();
        FrameLayout container = settings(a).getView().findViewById(R.id.ad_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // Every banner load fails with no fill, and AdUtils logs each failure; one failure has
        // been logged by the time the tab is open.
        assertEquals(1, failedBannerLoads());
        idle(11);
        // Exactly one more failure within eleven seconds means one retry must come in that window
        // and a second must not.
        assertEquals(2, failedBannerLoads());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    private static long failedBannerLoads() {
        // Counts the AdUtils log lines that Robolectric kept for this test which start with the
        // banner-failure text.
        return ShadowLog.getLogsForTag("AdUtils").stream().filter(l -> l.msg.startsWith("Banner ad failed to load")).count();
    }
}
