/*
 * Tests push handling and the start-up services with no network. Messages are passed straight to
 * MyFirebaseMessagingService.onMessageReceived, and posted notifications are read back from the
 * shadow NotificationManager. The main-screen tests read private fields of FirebaseInAppMessaging
 * and AdUtils by reflection. They use MobileAds.setTestFill to switch ad loads between failing and
 * filling, and advance the main looper so that scheduled ad retries run.
 */
package com.GalreRo.galrero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Bundle;
import android.util.Log;

import com.GalreRo.galrero.services.*;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens a declared, possibly private field for reflective access; callers pass null as the
     * target to read static fields such as those of AdUtils.
     */
    static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Before
    public void setUp() throws Exception {
        // Turns data collection off before each test, so the true value read later can only come
        // from the main screen's start-up.
        field(FirebaseInAppMessaging.class, "automaticDataCollectionEnabled").set(FirebaseInAppMessaging.getInstance(), false);
    }

    // A notification payload posts one FirebaseChannel notification opening the main screen; data-only posts none.
    @Test
    public void pushNotificationPostsOnlyForNotificationPayload() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Bundle data = new Bundle();
        data.putString("quote", "x");
        // A bundle without the notification keys is a data-only message, and the service must post
        // nothing for it.
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        Bundle b = new Bundle();
        // The gcm.n keys carry the notification flag, title and body that RemoteMessage exposes as
        // its notification part.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "Daily quote");
        b.putString("gcm.n.body", "Keep going");
        service.onMessageReceived(new RemoteMessage(b));
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("FirebaseChannel", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("FirebaseChannel"));
        assertEquals("Daily quote", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Keep going", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's tap action must be an activity PendingIntent whose saved intent
        // targets QuotesMainActivity.
        PendingIntent tap = n.contentIntent;
        assertTrue(shadowOf(tap).isActivityIntent());
        assertEquals(QuotesMainActivity.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());
    }

    /**
     * True once the FCM tag has a warning whose message contains token failed and which carries a
     * throwable; the throwable check rules out a bare log line.
     */
    private static boolean tokenFailureLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FCM")) {
            if (item.type == Log.WARN && item.msg.contains("token failed") && item.throwable != null) return true;
        }
        return false;
    }

    // onCreate offline logs the token failure, sets up in-app messaging, and starts ad loads that keep retrying.
    @Test
    public void startUpServicesRunOfflineWithoutCrashing() throws Exception {
        QuotesMainActivity a = Robolectric.buildActivity(QuotesMainActivity.class).setup().get();
        // The token fetch fails off the main thread, so the loop alternates 100 ms of looper time
        // with 50 ms of real sleep, for at most 100 rounds or about 15 s of wall time.
        for (int i = 0; i < 100 && !tokenFailureLogged(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(tokenFailureLogged());
        FirebaseInAppMessaging iam = FirebaseInAppMessaging.getInstance();
        assertTrue((Boolean) field(FirebaseInAppMessaging.class, "automaticDataCollectionEnabled").get(iam));
        assertFalse(((List<?>) field(FirebaseInAppMessaging.class, "clickListeners").get(iam)).isEmpty());

        // Twelve seconds with fill off leaves the interstitial unloaded; after fill is switched
        // on, six more seconds let the pending retries succeed, giving three rewarded ads and an
        // interstitial.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertNull(field(AdUtils.class, "mInterstitialAd").get(null));
        MobileAds.setTestFill(true);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(3, ((List<?>) field(AdUtils.class, "rewardedAdList").get(null)).size());
        assertNotNull(field(AdUtils.class, "mInterstitialAd").get(null));
        assertFalse(a.isFinishing());
    }

    // The ad retries stop once the activity is destroyed, so they no longer hold it.
    @Test
    public void adRetriesStopWithTheActivity() throws Exception {
        org.robolectric.android.controller.ActivityController<QuotesMainActivity> c =
                Robolectric.buildActivity(QuotesMainActivity.class).setup();
        c.get().findViewById(R.id.settings_fragment).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Destroying the activity before fill is switched on means any ad that still loaded in the
        // next 12 s would come from a retry that outlived it.
        c.pause().stop().destroy();
        MobileAds.setTestFill(true);
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertTrue(((List<?>) field(AdUtils.class, "rewardedAdList").get(null)).isEmpty());
        assertNull(field(AdUtils.class, "mInterstitialAd").get(null));
        // Exactly one banner failure is logged under AdUtils for the whole run, so no retried
        // banner load logs again after destroy.
        assertEquals(1, ShadowLog.getLogsForTag("AdUtils").stream().filter(l -> l.msg.startsWith("Banner ad failed")).count());
    }
}
