// Stand-in for the ad SDK's banner view (plain, loads nothing).
package banner;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
