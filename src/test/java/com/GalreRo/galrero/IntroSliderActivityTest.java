/*
 * Checks the intro as the app's launch entry point. It has three pages, each with a title,
 * subtitle and button label, and a row of three dots where only the current page's dot uses the
 * active drawable. The button on the last page starts the main screen, finishes the intro and
 * clears the stored first-launch flag. A second launch then goes straight to the main screen.
 */
package com.GalreRo.galrero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.GalreRo.galrero.IntroSlider.IntroSliderActivity;
import com.GalreRo.galrero.services.CommonService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IntroSliderActivityTest {
    /**
     * One row per page holding the title, subtitle and button label, compared exactly, including
     * the double space in the third subtitle.
     */
    private static final String[][] SLIDES = {
            {"Swipe Inspirational Quotes", "Discover a collection of inspiring quotes to boost your day", "Next"},
            {"Motivation That Moves You", "Mark your favorite quotes and revisit them when you need them most", "Next"},
            {"Begin Your Journey!", "Access the  world of motivational quotes and inspiring messages to fuel success", "Let's Begin"}};

    /**
     * Takes the package's launch intent from the package manager and asserts it names
     * IntroSliderActivity, then builds that activity with it through create, start and resume.
     */
    private IntroSliderActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IntroSliderActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(IntroSliderActivity.class, launcher).setup().get();
    }

    // Slides, dots and Next on the first launch; Let's Begin opens the main screen and later launches skip the intro.
    @Test
    public void introWalksThreeSlidesThenSkipsOnLaterLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        IntroSliderActivity activity = launch();
        LinearLayout dots = activity.findViewById(R.id.dotsLayout);
        assertEquals(3, dots.getChildCount());
        for (int page = 0; page < 3; page++) {
            // A second of looper time lets the pager finish moving to the page before its texts
            // and dots are read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(SLIDES[page][0], ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
            assertEquals(SLIDES[page][1], ((TextView) activity.findViewById(R.id.subText)).getText().toString());
            assertEquals(SLIDES[page][2], ((TextView) activity.findViewById(R.id.buttonText)).getText().toString());
            for (int i = 0; i < 3; i++) {
                // Each dot is matched by the drawable resource it was created from, so exactly one
                // dot per page must be the active one.
                int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
                assertEquals(i == page ? R.drawable.dot_active : R.drawable.dot_inactive, res);
            }
            assertFalse(activity.isFinishing());
            // Nothing starts before the last page's button, so the first two taps in the loop only
            // advance pages.
            assertNull(shadowOf(activity).getNextStartedActivity());
            activity.findViewById(R.id.next_btn).performClick();
        }
        assertEquals(QuotesMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(CommonService.getFirstTimeLaunch(app));

        // Same launch path again; with the first-launch flag now false, the intro starts the main
        // screen and finishes during setup.
        IntroSliderActivity later = launch();
        assertEquals(QuotesMainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
