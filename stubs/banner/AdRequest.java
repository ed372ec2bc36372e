// Stand-in for the ad SDK's ad request (plain: holds its extras).
package banner;

import shared.SharedComponent;

public class AdRequest {
    public final SharedComponent extras;

    public AdRequest(SharedComponent extras) {
        this.extras = extras;
    }
}
