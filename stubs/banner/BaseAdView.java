// Stand-in for the ad SDK's base banner view (a plain FrameLayout; loads nothing).
package banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdRequest request;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // Setting this again is allowed here; the SDK's view throws IllegalStateException.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Keeps the request; there is no ad network to load from. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
