// Stand-in for the ad SDK's loaded interstitial (obfuscated name); close() is the user closing it.
package com.google.android.gms.internal.ads;

import adclient.RemoteAdHandle;
import interstitial.InterstitialAd;

public class F9_2 extends InterstitialAd {
    public RemoteAdHandle c = new RemoteAdHandle();

    public void close() {
        shown = false;
        if (c.callback != null) {
            c.callback.onAdDismissed();
        }
    }
}
