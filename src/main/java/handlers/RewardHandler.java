/*
 * Records whether the user earned a rewarded ad's reward; once set, earned stays true.
 */
package handlers;

import app.holder.MultiPurposeHolder;

/** Hears that the user earned the reward of a rewarded ad. */
public class RewardHandler {
    public boolean earned;

    public RewardHandler(MultiPurposeHolder holder, int kind) {
    }

    public void onUserEarnedReward() {
        earned = true;
    }
}
