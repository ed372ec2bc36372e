// Stand-in for the ad SDK's loaded rewarded ad (obfuscated name); close() is the user closing it after the reward.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import core.RewardedCallback;
import handlers.RewardHandler;

public class yc {
    public final Callbacks c = new Callbacks();
    public RewardHandler handler;

    public static class Callbacks {
        public RewardedCallback B;
    }

    public void b(Activity activity, RewardHandler handler) {
        this.handler = handler;
    }

    public void close() {
        handler.onUserEarnedReward();
        c.B.onAdDismissed();
    }
}
