/*
 * Shows a web page in landscape inside a WebView. The address comes from the "web_url" extra and
 * the header text from "page_title". A WebClient is set on the view, and the chrome client is an
 * se instance built from the progress bar with code 2. Back steps through the WebView's history
 * first and leaves the screen only when there is no earlier page.
 */
package lorrotia.vips.activity;

import lorrotia.vips.R;

import clicks.ActivityClickListener;

import base.BaseActivity;

import util.ActivityUtils;

import ui.WebClient;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.se;

public class WebActivity extends BaseActivity {

    // ---------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------
    public static final int  DEFAULT_PAD     = 0;

    // ---------------------------------------------------------------
    // Members
    // ---------------------------------------------------------------
    public WebView webView;

    // ---------------------------------------------------------------
    // Overrides
    // ---------------------------------------------------------------

    @Override
    public final int getLayoutId() {
        return R.layout.act_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the screen orientation to landscape mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupDisplay(this);

        ActivityUtils.applyLocale(this);

        View container = findViewById(R.id.theme_bg);

        container.setBackgroundResource(ActivityUtils.getBackgroundRes(this));

        // Get the Intent that started this activity
        Intent intent = getIntent();

        // getStringExtra returns null for an absent extra. setText(null) leaves the header empty.
        String url = intent.getStringExtra("web_url");
        String title = intent.getStringExtra("page_title");

        View btnBack = findViewById(R.id.header_back);
        btnBack.setOnClickListener(new ActivityClickListener(this, 22));

        // Television hides the on-screen back button, so the remote's BACK key does that job.
        if (ActivityUtils.isTelevision(this)) {
            btnBack.setVisibility(View.GONE);
        }

        TextView header = findViewById(R.id.header_title);
        header.setText(title);

        ProgressBar webProgress = findViewById(R.id.create_progress);

        webView = findViewById(R.id.web_view);
        // With a WebViewClient set, links the page follows load inside this view rather than in a
        // separate browser.
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new se(webProgress, 2));

        WebSettings webSetting = webView.getSettings();
        // JavaScript is enabled before loading, so scripts on the first page run.
        webSetting.setJavaScriptEnabled(true);

        webView.loadUrl(url);

        if (ActivityUtils.isTelevision(this)) {
            webView.requestFocus();
        }
    }

    @Override
    public final void onBackPressed() {
        // For example, after following two links, the first back press returns to the middle page,
        // the second to the first page, and the third leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                // The BACK key is routed to onBackPressed, so it also walks the page history
                // before leaving.
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
