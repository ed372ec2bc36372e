// Stand-in for the ad SDK's obfuscated WebChromeClient that shows page progress.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class se extends WebChromeClient {
    public ProgressBar bar;

    public se(ProgressBar bar, int mode) {
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        bar.setProgress(progress);
        bar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }
}
