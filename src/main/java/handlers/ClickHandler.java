/*
 * Routes a list click to a screen-specific action chosen by mode. Mode 4 takes the saved login
 * from UsersListActivity's list, stores it as the current login in the settings and confirms with
 * a toast. Modes 8 and 9 pass the position to the screen's loader, which handles the interstitial.
 * Any other mode does nothing.
 */
package handlers;

import android.app.Activity;
import android.widget.Toast;

import helper.LoadingDialog;
import lorrotia.vips.activity.UsersListActivity;
import lorrotia.vips.activity.catchup.CatchUpActivity;
import lorrotia.vips.activity.catchup.CatchUpLiveActivity;
import toast.ToastHelper;

/** A list row was chosen: 4 makes a saved login current, 8/9 open a catch-up entry after the interstitial step. */
public class ClickHandler {
    final Activity activity;
    final int mode;

    public ClickHandler(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void onItemClick(int position) {
        if (mode == 4) {
            // Each row holds server, username and password, in the same order setLogin takes them.
            String[] row = (String[]) ((UsersListActivity) activity).userItems.get(position);
            new LoadingDialog(activity).setLogin(row[0], row[1], row[2]);
            ToastHelper.showToast(activity, "Current login: " + row[1] + " @ " + row[0], Toast.LENGTH_SHORT);
        } else if (mode == 8) {
            ((CatchUpActivity) activity).loader.showInterstitial(position);
        } else if (mode == 9) {
            ((CatchUpLiveActivity) activity).loader.showInterstitial(position);
        }
    }
}
