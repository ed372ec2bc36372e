/*
 * Turns a click on a landing-menu entry into a screen launch, choosing the target activity by the
 * entry's icon resource rather than by its position or title. MenuAdapter hands in the position,
 * the entry is read from this class's own items list, and an Intent is built for the matching
 * screen. The web entry also carries its title and the web address stored in the "streambox_sph"
 * preferences, with a default when none is saved.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import item.MenuItem;
import java.util.List;
import lorrotia.vips.R;
import lorrotia.vips.activity.SignInActivity;
import lorrotia.vips.activity.SignInDeviceActivity;
import lorrotia.vips.activity.UsersListActivity;
import lorrotia.vips.activity.WebActivity;

/** Mode 29: a landing entry chosen opens its screen, found by the entry's icon. */
public class ItemActionListener {
    public Activity activity;
    public List items;

    /**
     * items holds MenuItem objects; the list is raw, so onItemClick casts each entry it reads.
     */
    public ItemActionListener(Activity activity, int mode, List items) {
        this.activity = activity;
        this.items = items;
    }

    public void onItemClick(int position) {
        MenuItem item = (MenuItem) items.get(position);
        Intent i = new Intent();
        // The icon is compared with == against drawable ids, so an entry opens a screen only when
        // its icon is exactly one of these resources.
        int icon = item.icon;
        if (icon == R.drawable.ic_xui) i.setClass(activity, SignInActivity.class);
        else if (icon == R.drawable.ic_stream) i.setClass(activity, SignInActivity.class).putExtra("from", "stream");
        else if (icon == R.drawable.ic_device_id) i.setClass(activity, SignInDeviceActivity.class);
        else if (icon == R.drawable.ic_users) i.setClass(activity, UsersListActivity.class);
        else if (icon == R.drawable.ic_web) i.setClass(activity, WebActivity.class).putExtra("page_title", item.title)
                .putExtra("web_url", activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE)
                        .getString("web_url", "http://localhost:8081/"));
        else return; // playlist, single, local storage: no such screens here
        // Reached only when one of the branches above has set a target class.
        activity.startActivity(i);
    }
}
