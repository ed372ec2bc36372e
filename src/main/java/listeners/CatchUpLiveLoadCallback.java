/*
 * Runs once the interstitial closes. It reads the row at the given index from the activity's
 * catch-up entries and sends its third column, the direct source address, to any app that can view
 * it.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import lorrotia.vips.activity.catchup.CatchUpLiveActivity;

/** Plays the chosen catch-up entry in an outside player. */
public class CatchUpLiveLoadCallback implements InterstitialListener {
    final CatchUpLiveActivity activity;

    public CatchUpLiveLoadCallback(Activity activity) {
        // Any activity other than CatchUpActivity's live screen fails this cast at construction.
        this.activity = (CatchUpLiveActivity) activity;
    }

    @Override
    public void onClosed(int index) {
        String[] row = (String[]) activity.items.get(index);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(row[2])));
    }
}
