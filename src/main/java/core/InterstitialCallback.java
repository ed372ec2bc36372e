/*
 * Runs after an interstitial is dismissed: it clears the shared ad, asks for the next one, and
 * lets the holder carry on with the action the ad interrupted.
 */
package core;

import app.holder.AdManager;
import app.holder.MultiPurposeHolder;
import listeners.InterstitialListener;

/** Hears the interstitial close and lets the holder's listener go on with the action. */
public class InterstitialCallback {
    final MultiPurposeHolder holder;
    final AdManager manager;
    final int actionId;

    public InterstitialCallback(MultiPurposeHolder holder, AdManager manager, int actionId) {
        this.holder = holder;
        this.manager = manager;
        this.actionId = actionId;
    }

    /**
     * holder.secondary must be an InterstitialListener, or the cast on the last line fails.
     */
    public void onAdDismissed() {
        // Cleared first, so the dismissed ad is never shown again.
        AdManager.interstitialAd = null;
        manager.load();
        ((InterstitialListener) holder.secondary).onClosed(actionId);
    }
}
