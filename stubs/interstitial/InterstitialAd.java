// Stand-in for the ad SDK's interstitial ad (plain: showing only marks it shown).
package interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public boolean shown;

    public void show(Activity activity) {
        shown = true;
    }
}
