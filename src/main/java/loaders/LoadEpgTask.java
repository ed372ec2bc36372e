/*
 * Asks the panel for the streams of the activity's category and turns each one into a ChannelItem
 * (stream id, name, logo). On the main thread it appends them to the activity's channel list. It
 * then either hides the progress bar when there are none, or hands over to loadStreamData to fetch
 * listings.
 */
package loaders;

import static device.DeviceCallback.*;
import android.os.AsyncTask;
import android.view.View;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import app.holder.MultiPurposeHolder;
import helper.LoadingDialog;
import lorrotia.vips.activity.epg.EPGOneActivity;
import models.ChannelItem;
import tasks.LoadStreamTask;

/** Loads the category's channels into the EPG screen, then its first channel's listings. */
public class LoadEpgTask extends AsyncTask<Void, Void, ArrayList<ChannelItem>> {
    final EPGOneActivity activity;

    public LoadEpgTask(EPGOneActivity activity) { this.activity = activity; }

    @Override
    protected ArrayList<ChannelItem> doInBackground(Void... voids) {
        LoadingDialog s = activity.apiProvider;
        ArrayList<ChannelItem> list = new ArrayList<>();
        // The current login's server, user and password come from the activity's apiProvider;
        // channels keep the panel's order.
        for (JsonObject o : rows(LoadStreamTask.post(LoadStreamTask.panelUrl(s.getServer()),
                MultiPurposeHolder.actionFormWithField("get_live_streams", "category_id", activity.categoryId, s.getUsername(), s.getPassword())), null))
            list.add(new ChannelItem(text(o, "stream_id"), text(o, "name"), text(o, "stream_icon")));
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<ChannelItem> list) {
        // The channels are appended rather than replaced, so a second run would add duplicates to
        // what is already there.
        activity.channels.addAll(list);
        // With no channels there are no listings to fetch, so the spinner is hidden here;
        // otherwise loadStreamData takes over and the spinner stays up.
        if (list.isEmpty()) activity.progressBar.setVisibility(View.GONE);
        else activity.loadStreamData();
    }
}
