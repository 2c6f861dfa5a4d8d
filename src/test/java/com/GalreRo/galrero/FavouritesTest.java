/*
 * Drives the favourites tab of the main screen, with favourites written through CommonService
 * before the screen opens. The second test works through a single list: it checks the rows bound
 * in stored order, shares and copies from one row, then removes rows with the heart. After each
 * main-looper idle it checks both the RecyclerView and the stored list, until the empty panel
 * replaces the list.
 */
package com.GalreRo.galrero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GalreRo.galrero.ToggleFavourites.FavoriteCardModel;
import com.GalreRo.galrero.services.CommonService;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A fixed screen size makes the layout, and so the number of child views the list creates, the
 * same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FavouritesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Starts the main screen, selects the favourites tab, then runs 100 ms of main-looper work so
     * the fragment's views are bound before the caller looks them up.
     */
    private Activity openFavourites() {
        Activity a = QuotesTabTest.start();
        QuotesTabTest.tab(a, R.id.favourites_fragment);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return a;
    }

    private static String text(View card) {
        return ((TextView) card.findViewById(R.id.fav_quote_text)).getText().toString();
    }

    // With no stored favourites the empty panel shows.
    @Test
    public void emptyPanelWithoutFavourites() {
        Activity a = openFavourites();
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_favourites).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
    }

    // Stored favourites show, share/copy their text (not once removed), the heart removes them until the empty panel shows.
    @Test
    public void favouritesShowShareCopyAndRemove() {
        // The favourites are stored before the screen starts, so the tab shows them on its first
        // bind; the order a then b is the row order expected below.
        CommonService.saveFavsList(app, Arrays.asList(
                new FavoriteCardModel("a", "Alpha quote", "img1.jpg", true),
                new FavoriteCardModel("b", "Beta quote", "img2.jpg", true)));
        Activity a = openFavourites();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, a.findViewById(R.id.no_favourites).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());
        assertEquals("Alpha quote", text(list.getChildAt(0)));
        assertEquals("Beta quote", text(list.getChildAt(1)));
        assertTrue(list.getChildAt(0).findViewById(R.id.fav_item_image) instanceof ImageView);

        list.getChildAt(1).findViewById(R.id.fav_share_btn).performClick();
        QuotesTabTest.assertShared(shadowOf(a).getNextStartedActivity(), "Beta quote");
        list.getChildAt(1).findViewById(R.id.fav_copy_btn).performClick();
        QuotesTabTest.assertCopied("Beta quote");

        // Keeps the first row's view after its heart is tapped: share and copy on that stale view
        // must start nothing and leave the clipboard holding Beta quote from the earlier copy.
        View removed = list.getChildAt(0);
        removed.findViewById(R.id.fav_fav_btn).performClick();
        removed.findViewById(R.id.fav_share_btn).performClick();
        removed.findViewById(R.id.fav_copy_btn).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        QuotesTabTest.assertCopied("Beta quote");
        // A second of looper time lets the list finish removing the row; after that only Beta's
        // row is left and storage holds only id b.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, list.getChildCount());
        assertEquals("Beta quote", text(list.getChildAt(0)));
        List<FavoriteCardModel> stored = CommonService.getFavsList(app);
        assertEquals(1, stored.size());
        assertEquals("b", stored.get(0).getFavQuoteId());
        assertEquals(View.GONE, a.findViewById(R.id.no_favourites).getVisibility());

        // Removing the last favourite must both empty storage and swap the list for the empty
        // panel.
        list.getChildAt(0).findViewById(R.id.fav_fav_btn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(CommonService.getFavsList(app).isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_favourites).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
