/*
 * Small static helpers for file extensions and the ad-free flag.
 */
package app.holder;

import android.content.Context;

public class AppUtils {
    /** The file extension for a stream container, such as ".mp4" for "mp4". */
    public static String extensionOf(String container) {
        // Only adds the dot, so a null container gives ".null" through string concatenation.
        return "." + container;
    }

    /** Whether ads were bought off: there is no store here, so nothing in this app sets it. */
    public static boolean adFree;

    /**
     * Does not read the context; the answer is the static flag.
     */
    public static boolean isAdFree(Context context) {
        return adFree;
    }
}
