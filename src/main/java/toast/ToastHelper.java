/*
 * Wraps Toast.makeText so callers can show a message with one static call.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
