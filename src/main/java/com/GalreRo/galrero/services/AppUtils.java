package com.GalreRo.galrero.services;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.GalreRo.galrero.R;

/**
 * Static helpers for leaving the app: the store page, sharing, feedback mail and the clipboard.
 */
public class AppUtils {

    private static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    // Open the app's store page, or the store's web page when no store app can open it
    public static void rateApp(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + packageName)));
        }
    }

    // Share the app's store link
    public static void shareApp(Context context) {
        shareContent(context, "Get daily inspiration with " + context.getString(R.string.app_name) + ": "
                + STORE_WEB_URL + context.getPackageName());
    }

    // Open an email app with the subject filled in
    public static void feedBack(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " Feedback");
        context.startActivity(intent);
    }

    // Share plain text through a chooser
    public static void shareContent(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    // Put the text on the clipboard and say so
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("quote", text));
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
