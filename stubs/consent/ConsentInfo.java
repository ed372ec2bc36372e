// Stand-in for the ad SDK's consent information (status 1 = consent not required).
package consent;

import android.content.Context;

public class ConsentInfo {
    static final ConsentInfo instance = new ConsentInfo();
    /**
     * Starts at 1 with no update request; the UMP SDK reports 0 (unknown) on a fresh install until
     * updated.
     */
    public int status = 1;

    public static ConsentInfo getInstance(Context context) {
        return instance;
    }

    public int getStatus() {
        return status;
    }
}
