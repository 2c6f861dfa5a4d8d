// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging, written from this app's callers.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

/** Keeps the setting and the click listeners; no campaign server, so no message is shown. */
public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();
    private boolean automaticDataCollectionEnabled;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        automaticDataCollectionEnabled = enabled;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }
}
