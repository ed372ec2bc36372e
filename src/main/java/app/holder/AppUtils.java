package app.holder;

import android.content.Context;

public class AppUtils {
    /** The file extension for a stream container, such as ".mp4" for "mp4". */
    public static String extensionOf(String container) {
        return "." + container;
    }

    /** Whether ads were bought off; nothing in this app sets the flag. */
    public static boolean isAdFree(Context context) {
        return context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getBoolean("is_purchased", false);
    }
}
