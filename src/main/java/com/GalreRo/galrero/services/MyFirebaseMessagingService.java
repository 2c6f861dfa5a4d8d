package com.GalreRo.galrero.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.GalreRo.galrero.QuotesMainActivity;
import com.GalreRo.galrero.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Incoming push notifications are shown through a single channel, and each one replaces the
 * previous one.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "FirebaseChannel";

    // This method is called when a message is received
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null) {
            return;
        }

        // Log the message payload for debugging purposes
        Log.d("FCM", "Message Received: " + remoteMessage.getNotification().getBody());

        // Create and show the notification with title and body
        sendNotification(
                remoteMessage.getNotification().getTitle(),
                remoteMessage.getNotification().getBody()
        );
    }

    /**
     * This always posts with id 0, so each message replaces the earlier notification instead of
     * stacking.
     */
    private void sendNotification(String title, String message) {

        // Get the Notification Manager to interact with system notifications
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create a notification channel for Android 8.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Firebase Notifications",
                    NotificationManager.IMPORTANCE_HIGH
            );
            // Creating an existing channel again is harmless, but it does not change the
            // importance on devices that already have the channel.
            notificationManager.createNotificationChannel(channel);
        }

        // Create an intent to open the QuotesMainActivity when the notification is tapped
        Intent intent = new Intent(this, QuotesMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets the intent fire only once. Request code 0 is the same for every
        // notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE
        );

        // Build the notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground) // Set a valid drawable icon here
                .setContentTitle(title) // Set title from payload
                .setContentText(message) // Set message from payload
                .setAutoCancel(true) // Dismiss the notification after it's tapped
                .setContentIntent(pendingIntent); // Attach the PendingIntent

        // Display the notification
        notificationManager.notify(0, notificationBuilder.build());
    }
}
