/*
 * Asks the user to confirm before leaving the app.
 */
package exit;

import android.app.Activity;
import android.app.AlertDialog;

public class ExitHelper {
    /** Asks whether to leave; yes closes all of the app's screens. */
    public static void confirmExit(Activity activity) {
        // finishAffinity closes this screen and every screen below it in the task; No just
        // dismisses the dialog.
        new AlertDialog.Builder(activity).setMessage("Exit the app?")
                .setPositiveButton("Yes", (d, w) -> activity.finishAffinity())
                .setNegativeButton("No", null).show();
    }
}
