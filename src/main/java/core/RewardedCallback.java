/*
 * Runs after a rewarded ad is dismissed: it clears the shared ad, asks for the next one, and calls
 * the caller's onDone.
 */
package core;

import app.holder.AdManager;
import app.holder.MultiPurposeHolder;
import reward.RewardCallback;

/** Hears the rewarded ad close and tells the caller's callback. */
public class RewardedCallback {
    final AdManager manager;
    final RewardCallback callback;

    public RewardedCallback(MultiPurposeHolder holder, AdManager manager, RewardCallback callback, boolean rewardFlag) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onAdDismissed() {
        AdManager.rewardedAd = null;
        manager.load();
        // Called on every dismissal; nothing here checks whether the reward was earned.
        callback.onDone();
    }
}
