package com.GalreRo.galrero;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class policies extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede findViewById, which finds nothing before the layout is set.
        setContentView(R.layout.activity_privacy_policy);

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());

        // Retrieve the type extra to determine which policy to load
        String policyType = getIntent().getStringExtra("type");

        // Load the appropriate HTML file based on the type
        if (policyType != null) {
            // Any other type, like a missing extra, leaves the WebView blank.
            if (policyType.equals("privacy")) {
                webView.loadUrl("file:///android_asset/privacy_policy.html"); // Path to the Privacy Policy HTML file
            } else if (policyType.equals("tnc")) {
                webView.loadUrl("file:///android_asset/terms_and_conditions.html"); // Path to the Terms & Conditions HTML file
            }
        }
    }
}
