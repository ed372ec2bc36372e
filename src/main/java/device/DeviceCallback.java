/*
 * Parses JSON answers from the helper backend for two screens, chosen by mode. In mode 13 it
 * appends the device's saved logins to SignInDeviceActivity's list and shows them; in any other
 * mode it adds one channel's EPG listings to EPGOneActivity. The EPG path loads channels one after
 * another: each answer bumps currentChannelIndex and calls loadStreamData until every channel is
 * done, then hides the progress bar. The static helpers turn bad or missing JSON into empty
 * results instead of errors.
 */
package device;

import android.app.Activity;
import android.view.View;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import adapters.DataHolder;
import callbacks.StreamCallback;
import lorrotia.vips.activity.SignInDeviceActivity;
import lorrotia.vips.activity.epg.EPGOneActivity;
import models.ListingItem;

/** Takes an answer: 13 the device's users (SignInDeviceActivity), 18 a channel's EPG listings. */
public class DeviceCallback implements StreamCallback {
    public final Activity activity;
    final int mode;

    public DeviceCallback(Activity activity, int mode) { this.activity = activity; this.mode = mode; }

    /** The objects of the array at key (null: the body); none when the body is null or invalid. */
    public static ArrayList<JsonObject> rows(String body, String key) {
        ArrayList<JsonObject> rows = new ArrayList<>();
        try {
            JsonElement root = JsonParser.parseString(body);
            // A parse error, a missing key or a non-array value ends the loop and keeps the rows
            // read so far; for key "users" and the body {"users":[{...},{...}]} this gives two
            // objects.
            for (JsonElement e : (key == null ? root : root.getAsJsonObject().get(key)).getAsJsonArray()) rows.add(e.getAsJsonObject());
        } catch (Exception ignored) { }
        return rows;
    }

    /** The field as text, "" when missing. */
    public static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A JSON null and a missing field both give "", so callers never see null.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    @Override
    public void onResult(String body) {
        if (mode == 13) {
            SignInDeviceActivity a = (SignInDeviceActivity) activity;
            // Appends rather than replaces, so a second answer adds to the rows already listed.
            for (JsonObject o : rows(body, "users")) a.deviceItems.add(new String[]{text(o, "server"), text(o, "username"), text(o, "password")});
            // Label column 1 shows the user name; no handler is given, because the connect button
            // reads the selection itself.
            a.deviceRecycler.setAdapter(new DataHolder(a.deviceItems, 1, null));
            a.updateEmptyState();
            return;
        }
        EPGOneActivity a = (EPGOneActivity) activity;
        ArrayList<ListingItem> list = new ArrayList<>();
        for (JsonObject o : rows(body, "epg_listings")) list.add(new ListingItem(text(o, "title"), text(o, "start"), text(o, "end")));
        EPGOneActivity.showListings(a, list);
        // Pre-increment: with 3 channels, the answer for channel 0 moves the index to 1, and
        // loading carries on until the index reaches 3.
        if (++a.currentChannelIndex < a.channels.size()) a.loadStreamData();
        else a.progressBar.setVisibility(View.GONE);
    }
}
