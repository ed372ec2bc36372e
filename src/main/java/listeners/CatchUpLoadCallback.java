/*
 * Once the interstitial closes, opens the live catch-up screen for the category row at the given
 * index, passing its id and name as the cat_id and cat_name extras.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import lorrotia.vips.activity.catchup.CatchUpActivity;
import lorrotia.vips.activity.catchup.CatchUpLiveActivity;

/** Opens the chosen catch-up category's entries. */
public class CatchUpLoadCallback implements InterstitialListener {
    final CatchUpActivity activity;

    public CatchUpLoadCallback(Activity activity) {
        this.activity = (CatchUpActivity) activity;
    }

    @Override
    public void onClosed(int index) {
        // Rows here are {category_id, category_name}, as LoadCategoriesTask builds them in mode 5.
        String[] row = (String[]) activity.items.get(index);
        activity.startActivity(new Intent(activity, CatchUpLiveActivity.class).putExtra("cat_id", row[0]).putExtra("cat_name", row[1]));
    }
}
