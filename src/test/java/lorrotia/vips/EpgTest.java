/*
 * Robolectric tests of the EPG screen for one category. After loading, every channel shows its
 * name followed by its listings or "No Data Found". Times follow the 24-hour preference. With no
 * network, a toast appears and only the channel sections exist, with no rows in the list.
 */
package lorrotia.vips;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lorrotia.vips.activity.epg.EPGOneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The EPG of a category, a logo then a listings section per channel. */
public class EpgTest extends RoboBase {
    EPGOneActivity a;

    /**
     * Depth-first walk that collects every TextView's text followed by "|", so nested rows read in
     * display order.
     */
    static String shown(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        String s = "";
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += shown(((ViewGroup) v).getChildAt(i));
        return s;
    }

    String epg(String catId) throws InterruptedException {
        login("demo");
        a = Robolectric.buildActivity(EPGOneActivity.class, new Intent().putExtra("cat_id", catId)).setup().get();
        // The spinner being gone marks the end of both the channel load and the listings load.
        await(() -> a.progressBar.getVisibility() == View.GONE);
        return shown(a.findViewById(R.id.rv_epg));
    }

    @Test
    public void eachChannelGetsLogoThenListings() throws Exception {
        // Category 5 has three channels; the last two have no listings, so each shows "No Data
        // Found".
        assertEquals("World News|08:00 - 09:00  Morning Report|09:00 - 10:00  World Today|"
                + "City News|No Data Found|Weather Now|No Data Found|", epg("5"));
        // Six children: one logo row and one listings row for each of the three channels.
        assertEquals(6, ((ViewGroup) a.findViewById(R.id.rv_epg)).getChildCount());
    }

    @Test
    public void twelveHourClock() throws Exception {
        // With is_24_hour false, times render as "8:00 PM" rather than "20:00".
        app.getSharedPreferences("streambox_sph", 0).edit().putBoolean("is_24_hour", false).apply();
        assertEquals("Music Box|8:00 PM - 9:00 PM  Top Ten|", epg("7"));
    }

    @Test
    public void noNetworkToastsAndLoadsNoListings() throws Exception {
        // Removing the active network makes the screen's network check fail.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login("demo");
        a = Robolectric.buildActivity(EPGOneActivity.class, new Intent().putExtra("cat_id", "5")).setup().get();
        await(() -> app.getString(R.string.no_internet).equals(ShadowToast.getTextOfLatestToast()));
        // The channel section still exists, but with no listings loaded the list has no rows.
        assertEquals(1, a.sections.size());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.rv_epg)).getChildCount());
    }
}
