/*
 * One click listener for buttons on several screens, with the action picked by the mode given at
 * construction. Any mode not listed falls to default and closes the screen. Device connect reads
 * the chosen row from the device list's DataHolder and signs in with it.
 */
package clicks;

import adapters.DataHolder;
import android.app.Activity;
import android.view.View;
import android.widget.Toast;
import exit.ExitHelper;
import loaders.LoadCategoriesTask;
import lorrotia.vips.activity.SignInDeviceActivity;
import toast.ToastHelper;
import ui.LoginAction;

/** Buttons by mode: 19 exit, 20 device connect, 21 refresh users, 22 web back, 23/25/26 close. */
public class ActivityClickListener implements View.OnClickListener {
    public Activity activity;
    public int mode;

    public ActivityClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 19:
                ExitHelper.confirmExit(activity);
                break;
            case 20:
                // The cast fails unless mode 20 is used only on SignInDeviceActivity.
                SignInDeviceActivity a = (SignInDeviceActivity) activity;
                DataHolder h = (DataHolder) a.deviceRecycler.getAdapter(); // null until the list loaded
                // A row is read only after the list has loaded and a row has been clicked; index
                // -1 means none is chosen. Each row holds server, username and password in that
                // order, as DeviceCallback fills them.
                String[] row = h == null || h.selectedIndex < 0 ? null : (String[]) a.deviceItems.get(h.selectedIndex);
                if (row == null) ToastHelper.showToast(a, "Choose a user first", Toast.LENGTH_SHORT);
                else LoginAction.signIn(a, row[0], row[1], row[2]);
                break;
            case 21:
                new LoadCategoriesTask(activity, 4).execute();
                break;
            case 22:
                // Goes through the activity's back handling rather than finish, so any
                // onBackPressed override in that screen runs.
                activity.onBackPressed();
                break;
            default:
                activity.finish();
        }
    }
}
