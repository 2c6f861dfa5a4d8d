/*
 * Tests the quotes tab. It covers cards loaded from stubs/firebase-database.json or from the quote
 * list cached in CommonService, swiping and rewinding in the card stack, reshuffling at the end,
 * the interstitial on the twelfth swipe, and the share, copy and heart buttons on the top card.
 * The static helpers start the main screen, find the stack and its top card, drive a swipe with
 * synthetic touch events and compare cards as id|text|image strings. FavouritesTest reuses start,
 * tab, assertShared and assertCopied.
 */
package com.GalreRo.galrero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.GalreRo.galrero.CardSlider.SliderCardStackAdapter;
import com.GalreRo.galrero.CardSlider.SliderCardStackModel;
import com.GalreRo.galrero.services.AdUtils;
import com.GalreRo.galrero.services.CommonService;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.*;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import java.io.FileReader;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A fixed screen size gives the card stack a known size, so the synthetic swipes cover the same
 * distance on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class QuotesTabTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Tests set this property to a path with no file so that later database reads fail;
        // clearing it keeps that setting out of the next test.
        System.clearProperty("firebase.database.file");
    }

    static Activity start() {
        Activity a = Robolectric.buildActivity(QuotesMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return a;
    }

    static CardStackView stack(Activity a) { return a.findViewById(R.id.card_stack_view); }

    /**
     * The last child is taken as the top card; tests check its text against the item at the layout
     * manager's top position.
     */
    static View top(Activity a) { return stack(a).getChildAt(stack(a).getChildCount() - 1); }

    static String topText(Activity a) { return ((TextView) top(a).findViewById(R.id.item_text)).getText().toString(); }

    static List<SliderCardStackModel> items(Activity a) { return ((SliderCardStackAdapter) stack(a).getAdapter()).getItems(); }

    static int topPos(Activity a) { return ((CardStackLayoutManager) stack(a).getLayoutManager()).getTopPosition(); }

    /**
     * Sends down, two moves and up along the stack's middle row, ending 0.4 of the stack's width
     * to the right of centre with events 10 ms apart, then runs 20 ms of looper time so the swipe
     * settles.
     */
    static void swipe(Activity a) {
        CardStackView s = stack(a);
        float x = s.getWidth() / 2f, y = s.getHeight() / 2f, w = s.getWidth();
        long t = SystemClock.uptimeMillis();
        float[] xs = {x, x + 0.2f * w, x + 0.4f * w, x + 0.4f * w};
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, acts[i], xs[i], y, 0);
            s.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /**
     * Builds id|text|image strings into a set, so comparisons ignore card order and equal cards
     * collapse into one entry.
     */
    static Set<String> rows(List<SliderCardStackModel> l) {
        Set<String> s = new HashSet<>();
        for (SliderCardStackModel m : l) s.add(m.getQuoteId() + "|" + m.getQuoteText() + "|" + m.getImage());
        return s;
    }

    /**
     * Clicks the navigation item's view and runs every looper task due now, without moving the
     * clock.
     */
    static void tab(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    // Loader, then the saved category/language's quotes with imgN images; cached across tab switches.
    @Test
    public void cardsLoadFromDatabaseAndComeBackFromCache() throws Exception {
        // Looper work with no time passed still shows the loader; only after a second of looper
        // time do the cards replace it.
        Activity a = Robolectric.buildActivity(QuotesMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, a.findViewById(R.id.loader_container).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.fragment1_container).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, a.findViewById(R.id.loader_container).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment1_container).getVisibility());

        // Expected cards come from the positivity/english node in JSON entry order, with images
        // numbered in that order: the first entry pairs with img1.jpg and the fifth with img5.jpg.
        JsonObject node = JsonParser.parseReader(new FileReader("stubs/firebase-database.json")).getAsJsonObject()
                .getAsJsonObject("Quotes4You").getAsJsonObject("quotes").getAsJsonObject("positivity").getAsJsonObject("english");
        Set<String> expected = new HashSet<>();
        int n = 1;
        for (Map.Entry<String, JsonElement> e : node.entrySet())
            expected.add(e.getKey() + "|" + e.getValue().getAsString() + "|img" + n++ + ".jpg");
        assertEquals(5, expected.size());
        assertEquals(expected, rows(items(a)));
        assertEquals(items(a).get(0).getQuoteText(), topText(a));

        // With the database file gone, leaving the tab and coming back must still show the same
        // five cards, so they come from the cached list.
        System.setProperty("firebase.database.file", "target/no-such-db.json");
        tab(a, R.id.favourites_fragment);
        tab(a, R.id.quotes_fragment);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment1_container).getVisibility());
        assertEquals(expected, rows(items(a)));
        assertEquals(items(a).get(0).getQuoteText(), topText(a));

        androidx.fragment.app.FragmentManager fm = ((QuotesMainActivity) a).getSupportFragmentManager();
        androidx.fragment.app.Fragment quotesTab = fm.findFragmentByTag("Fragment1");
        // Detaching and reattaching the tab rebuilds its view; the adapter must still hold five
        // items, not the cached list added a second time.
        fm.beginTransaction().detach(quotesTab).commitNow();
        fm.beginTransaction().attach(quotesTab).commitNow();
        assertEquals(5, items(a).size());
    }

    // A missing node, or a read that is cancelled, hides the loader and leaves the stack empty.
    @Test
    public void missingNodeOrCancelledReadHidesLoader() {
        // Judged by the expected empty stack, the saved language german has no quote node, so the
        // tab hides the loader and shows no cards.
        CommonService.setLanguage("german", app);
        Activity a = start();
        assertEquals(View.GONE, a.findViewById(R.id.loader_container).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment1_container).getVisibility());
        assertEquals(0, stack(a).getChildCount());

        // A missing database file cancels the read, which must end the same way as a missing node.
        System.setProperty("firebase.database.file", "target/no-such-db.json");
        CommonService.setLanguage("english", app);
        a = start();
        assertEquals(View.GONE, a.findViewById(R.id.loader_container).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment1_container).getVisibility());
        assertEquals(0, stack(a).getChildCount());
    }

    // Swipe shows the next card, rewind brings it back, toast at the first card, last card reshuffles.
    @Test
    public void swipeRewindAndReshuffle() {
        Activity a = start();
        String first = topText(a);
        // Rewind on the first card has no earlier card, so it only shows a toast.
        top(a).findViewById(R.id.rewind_btn).performClick();
        assertEquals("No more previous quotes!", ShadowToast.getTextOfLatestToast());

        swipe(a);
        assertEquals(1, topPos(a));
        assertEquals(items(a).get(1).getQuoteText(), topText(a));
        top(a).findViewById(R.id.rewind_btn).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(0, topPos(a));
        assertEquals(first, topText(a));

        // Three more swipes put the top at position 3; the next swipe reaches the last of the five
        // cards, which appends a reshuffled copy: ten items, the first five unchanged and the same
        // set of quotes overall.
        for (int i = 0; i < 3; i++) swipe(a);
        List<SliderCardStackModel> before = new ArrayList<>(items(a));
        Set<String> quotes = rows(before);
        swipe(a);
        assertEquals(4, topPos(a));
        assertEquals(10, items(a).size());
        assertEquals(before, items(a).subList(0, 5));
        assertEquals(quotes, rows(items(a)));
        assertEquals(items(a).get(4).getQuoteText(), topText(a));
        // One more swipe moves onto the appended block, showing item 5.
        swipe(a);
        assertEquals(5, topPos(a));
        assertEquals(items(a).get(5).getQuoteText(), topText(a));
    }

    // The 12th swipe (not earlier ones) shows the loaded interstitial.
    @Test
    public void twelfthSwipeShowsInterstitial() throws Exception {
        // Thirteen seeded cards in the cache skip the database load and give twelve swipes cards
        // to land on; fill is on so an interstitial is loaded at start.
        List<SliderCardStackModel> seed = new ArrayList<>();
        for (int i = 1; i <= 13; i++) seed.add(new SliderCardStackModel("Quote " + i, "img1.jpg", "q" + i));
        CommonService.setQuotesList(seed);
        MobileAds.setTestFill(true);
        Activity a = start();
        Object ad = MessagingTest.field(AdUtils.class, "mInterstitialAd").get(null);
        assertNotNull(ad);
        // Swipes one to eleven must leave the same interstitial object in place, so it is not
        // shown early.
        for (int i = 1; i <= 11; i++) {
            swipe(a);
            assertSame(ad, MessagingTest.field(AdUtils.class, "mInterstitialAd").get(null));
        }
        assertEquals(11, topPos(a));
        swipe(a);
        assertEquals(12, topPos(a));
        // After the twelfth swipe the field holds a different object, as the shown ad has been
        // replaced.
        assertNotSame(ad, MessagingTest.field(AdUtils.class, "mInterstitialAd").get(null));
    }

    // The heart toggles the stored favourite, the icon follows, kept across restarts.
    @Test
    public void heartTogglesFavouriteKeptAcrossRestart() {
        Activity a = start();
        ImageButton heart = top(a).findViewById(R.id.add_fav_btn);
        SliderCardStackModel card = items(a).get(0);
        assertEquals(R.drawable.heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertEquals(R.drawable.heart_active, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals(1, CommonService.getFavsList(app).size());
        assertEquals(card.getQuoteId(), CommonService.getFavsList(app).get(0).getFavQuoteId());
        assertEquals(card.getQuoteText(), CommonService.getFavsList(app).get(0).getFavQuoteText());

        // Emptying the cache makes the next screen load its cards again, and its heart must show
        // the favourite stored by the first screen.
        CommonService.setQuotesList(new ArrayList<>());
        a = start();
        heart = top(a).findViewById(R.id.add_fav_btn);
        assertEquals(card.getQuoteId(), items(a).get(0).getQuoteId());
        assertEquals(R.drawable.heart_active, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertEquals(R.drawable.heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue(CommonService.getFavsList(app).isEmpty());
    }

    // Share opens a chooser with the quote text; copy puts it on the clipboard; taps while the list changes do nothing.
    @Test
    public void shareAndCopyTopCard() {
        Activity a = start();
        // Clicks sent right after notifyDataSetChanged, before the looper rebinds the cards, must
        // start nothing and store no favourite; the idle that follows lets the rebind finish so
        // the later taps act.
        stack(a).getAdapter().notifyDataSetChanged();
        for (int b : new int[]{R.id.share_btn, R.id.copy_btn, R.id.add_fav_btn}) top(a).findViewById(b).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(CommonService.getFavsList(app).isEmpty());
        ShadowLooper.idleMainLooper();
        String text = topText(a);
        top(a).findViewById(R.id.share_btn).performClick();
        assertShared(shadowOf(a).getNextStartedActivity(), text);
        top(a).findViewById(R.id.copy_btn).performClick();
        assertCopied(text);
    }

    /**
     * Checks a chooser intent wrapping an ACTION_SEND intent of type text/plain whose EXTRA_TEXT
     * equals the given text.
     */
    static void assertShared(Intent chooser, String text) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Reads the text of the first item in the application's primary clip.
     */
    static void assertCopied(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
