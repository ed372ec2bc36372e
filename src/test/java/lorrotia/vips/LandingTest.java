/*
 * Drives the launcher activity under Robolectric and reads the titles of the rows in its selection
 * list. The tests check the default entries, that a false preference flag removes an entry, which
 * activity each chosen entry starts, and that back shows a dialog instead of finishing. start()
 * must run before choose(), because start() sets the shared field a that choose() clicks through.
 */
package lorrotia.vips;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lorrotia.vips.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The landing screen's entries, flags, the screens they open, and back. */
public class LandingTest extends RoboBase {
    Activity a;

    /**
     * Finds the launcher activity by asking the package manager, not by naming a class, so the
     * test follows whatever the manifest marks as launcher; the first match is used. Titles come
     * only from the children attached to the recycler, so only rows that were laid out are
     * counted.
     */
    List<String> start() throws Exception {
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("lorrotia.vips");
        ActivityInfo info = app.getPackageManager().queryIntentActivities(i, 0).get(0).activityInfo;
        a = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), i.setClassName(app, info.name)).setup().get();
        ViewGroup r = a.findViewById(R.id.select_recycler);
        List<String> titles = new ArrayList<>();
        for (int n = 0; n < r.getChildCount(); n++) titles.add(((TextView) r.getChildAt(n).findViewById(R.id.item_title)).getText().toString());
        return titles;
    }

    /** Chooses an entry; gives the class of the screen it started. */
    String choose(List<String> titles, String title) {
        ((ViewGroup) a.findViewById(R.id.select_recycler)).getChildAt(titles.indexOf(title)).performClick();
        // The index into titles works as a child index only because start() read titles from these
        // same children, in order.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void launcherShowsEntriesAndStreamOpensSignIn() throws Exception {
        List<String> t = start();
        assertEquals(asList("XUI login", "Stream login", "Playlist", "Device ID login", "Single stream", "Users list", "Website", "Local storage"), t);
        ((ViewGroup) a.findViewById(R.id.select_recycler)).getChildAt(1).performClick();
        Intent next = nextStarted();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stream", next.getStringExtra("from"));
    }

    @Test
    public void flagOffHidesItsEntry() throws Exception {
        // commit() rather than apply(), so the flag is written before start() builds the activity
        // that reads it.
        app.getSharedPreferences("streambox_sph", 0).edit().putBoolean("select_playlist", false).commit();
        List<String> t = start();
        assertEquals(7, t.size());
        assertFalse(t.contains("Playlist"));
    }

    @Test
    public void usersAndWebOpenTheirScreensAndBackAsks() throws Exception {
        List<String> t = start();
        assertEquals(UsersListActivity.class.getName(), choose(t, "Users list"));
        assertEquals(WebActivity.class.getName(), choose(t, "Website"));
        // Two entries were chosen, but the landing activity is still the current one; back must
        // open a dialog and leave it running.
        a.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(a.isFinishing());
    }
}
