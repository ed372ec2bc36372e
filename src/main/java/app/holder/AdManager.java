/*
 * Keeps the interstitial and rewarded ads in static fields shared by every caller; the dismissal
 * callbacks clear them.
 */
package app.holder;

import android.content.Context;

import com.google.android.gms.internal.ads.yc;
import interstitial.InterstitialAd;

/** Holds the loaded ads; there is no ad network in this build, so a loaded ad is put here by its holder. */
public class AdManager {
    /**
     * Static, so every screen sees the same ad; null means none is loaded.
     */
    public static InterstitialAd interstitialAd;
    public static yc rewardedAd;

    public AdManager(Context context, int kind, boolean z) {
    }

    /** Would fetch the next ad; loads nothing here. */
    public void load() {
    }
}
