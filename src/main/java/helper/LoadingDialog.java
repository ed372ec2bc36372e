/*
 * Wraps the "streambox_sph" preferences that hold the current login and the app settings, with
 * typed getters that fall back to defaults when a key is missing. The second constructor also puts
 * up a numeric PIN prompt for locked content and calls the listener with the given index only when
 * the typed PIN matches the stored one. Other classes make a fresh instance whenever they need a
 * setting, so all state lives in the preferences, not in the object.
 */
package helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import listeners.InterstitialListener;
import toast.ToastHelper;

/** The settings store: the current login and the app's flags, in the "streambox_sph" preferences. */
public class LoadingDialog {
    public SharedPreferences preferences;

    public LoadingDialog(Context context) {
        preferences = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
    }

    /** Shows the PIN prompt for a locked entry; the right PIN (pref "parental_pin") calls back with index. */
    public LoadingDialog(Activity activity, int index, InterstitialListener action) {
        // Loads the preferences first, so the OK handler can read the stored PIN.
        this(activity);
        EditText pin = new EditText(activity);
        // Shows a number keypad and masks the digits.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity).setTitle("Enter PIN").setView(pin)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Compared as text, so leading zeros count; a wrong PIN only shows a toast,
                    // and Cancel does nothing.
                    if (pin.getText().toString().equals(preferences.getString("parental_pin", "0000"))) action.onClosed(index);
                    else ToastHelper.showToast(activity, "Wrong PIN", Toast.LENGTH_SHORT);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The current login's panel address, such as "http://host:port". */
    public String getServer() { return preferences.getString("server", ""); }

    /**
     * Returns an empty string when no login has been saved; getPassword behaves the same.
     */
    public String getUsername() { return preferences.getString("username", ""); }

    public String getPassword() { return preferences.getString("password", ""); }

    /** Whether the EPG shows times on the 24-hour clock. */
    public Boolean isEnabled() { return preferences.getBoolean("is_24_hour", true); }

    /** The helper backend's address. */
    public String getHelperUrl() { return preferences.getString("helper_url", "http://localhost:8081/helper"); }

    /** Makes a login the current one. */
    public void setLogin(String server, String username, String password) {
        // apply writes in the background, but the new values can be read from the preferences at
        // once.
        preferences.edit().putString("server", server).putString("username", username).putString("password", password).apply();
    }
}
