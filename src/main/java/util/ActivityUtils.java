/*
 * Collects static helpers used by activities: window and system-bar setup, locale, TV detection,
 * the background drawable, going to the launcher, an adult-category check on names, and a network
 * check.
 */
package util;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import java.util.Locale;
import app.holder.MultiPurposeHolder;
import lorrotia.vips.R;

public class ActivityUtils {
    /** The keyboard pans the screen, not resizes it. */
    public static void setupWindow(Activity a) {
        a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /** Immersive: system bars hidden until swiped in. */
    public static void setupDisplay(Activity a) {
        // Flags are combined with the current ones, so earlier settings are kept and the
        // navigation flags are added next.
        systemUi(a, View.SYSTEM_UI_FLAG_FULLSCREEN);
        setupNavigation(a);
    }

    /** Formats follow the screen's configured language. */
    public static void applyLocale(Activity a) {
        // The first configured locale becomes the default for the whole process, not just this
        // activity.
        Locale.setDefault(a.getResources().getConfiguration().getLocales().get(0));
    }

    public static void hideStatusBar(Activity a) {
        a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void applyFullscreen(Activity a) {
        hideStatusBar(a);
        setupDisplay(a);
    }

    public static void keepScreenOn(Activity a) {
        a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setupNavigation(Activity a) {
        // With immersive sticky, a swipe shows the bars only briefly, and they hide again on their
        // own.
        systemUi(a, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    static void systemUi(Activity a, int flags) {
        View decor = a.getWindow().getDecorView();
        // Flags are only ever added here, never cleared.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }

    public static boolean isTelevision(Context c) {
        // True only when the device's current UI mode is television.
        return ((UiModeManager) c.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType()
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static int getBackgroundRes(Context c) {
        // The same drawable is returned whatever the context.
        return R.drawable.bg_theme;
    }

    public static void goHome(Activity a) {
        // NEW_TASK lets the launcher start in its own task.
        a.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Whether a category name marks adult content (PIN needed). */
    public static boolean isLocked(String lockCode) {
        // A null name, which series rows carry, is never locked.
        if (lockCode == null) return false;
        String s = lockCode.toLowerCase(Locale.ROOT);
        // The check is case-insensitive: "Adults Only" contains "adult" and "18+ Movies" contains
        // "18+", so both are locked, while "Sports" is not.
        return s.contains("adult") || s.contains("xxx") || s.contains("+18") || s.contains("18+");
    }

    public static boolean isNetworkAvailable(Context c) {
        return new MultiPurposeHolder(c, 3).isNetworkConnected();
    }
}
