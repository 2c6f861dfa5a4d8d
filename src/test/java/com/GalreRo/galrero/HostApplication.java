package com.GalreRo.galrero;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.GalreRo.galrero.services.AdUtils;
import com.GalreRo.galrero.services.CommonService;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's application (robolectric.properties): like a device, it starts the merged manifest's
 * content providers, which Robolectric does not; FirebaseInitProvider starts Firebase. Robolectric
 * keeps classes loaded from test to test, so the static state that a new process would not have
 * (a Firebase app, the quote cache, the ad state, a test's ad fill) is dropped first.
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.clearInstancesForTest();
        CommonService.setQuotesList(new ArrayList<>());
        MobileAds.setTestFill(false);
        try {
            for (Field f : AdUtils.class.getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getType() == List.class) {
                    ((List<?>) f.get(null)).clear();
                } else if (!Modifier.isFinal(f.getModifiers())) {
                    f.set(null, f.getType() == boolean.class ? (Object) false : null);
                }
            }
            for (ProviderInfo info : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot start the app as a new process would", e);
        }
    }
}
