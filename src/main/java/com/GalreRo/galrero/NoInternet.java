/*
 * Forwards connectivity broadcasts to whichever screen is registered in the static listener field,
 * reporting whether an active network is connected. Any failure is logged and treated as offline.
 */
package com.GalreRo.galrero;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NoInternet extends BroadcastReceiver {

    public interface NoInternetListener {
        void onNetworkStatusChanged(boolean isConnected);
    }

    /**
     * Shared by every instance of the receiver, so only one listener is notified at a time; the
     * owner sets it while visible and clears it afterwards.
     */
    public static NoInternetListener listener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            boolean isConnected = isConnected(context);

            // With no listener registered, the broadcast is ignored after the check.
            if (listener != null) {
                listener.onNetworkStatusChanged(isConnected);
            }
        } catch (Exception e) {
            Log.e("NoInternetReceiver", "Exception in onReceive: " + e.getMessage(), e);
        }
    }

    /**
     * Returns false when the service is missing, no network is active, or any exception occurs, so
     * errors read as "offline".
     */
    private boolean isConnected(Context context) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null) {
                return false;
            }

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();

        } catch (Exception e) {
            Log.e("NoInternetReceiver", "Exception in isConnected: " + e.getMessage(), e);
            return false;
        }
    }
}
