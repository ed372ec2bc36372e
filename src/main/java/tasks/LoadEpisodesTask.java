/*
 * Fetches every series in a category with one panel request, sorts them in the background and cuts
 * out one ten-item page. It stores the page count for ClickAction.next to read, then hands the
 * page to the LoadCallback on the main thread. Paging happens on the client, so every page
 * re-downloads the full list.
 */
package tasks;

import static device.DeviceCallback.*;
import android.os.AsyncTask;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import app.holder.MultiPurposeHolder;
import helper.LoadingDialog;
import item.SeriesItem;
import lorrotia.vips.activity.SeriesActivity;
import ui.LoadCallback;

/** Loads a page (10) of a category's series; sortType 0 panel order, 1 name A-Z, 2 Z-A, 3 newest first. */
public class LoadEpisodesTask extends AsyncTask<Void, Void, ArrayList<SeriesItem>> {
    final SeriesActivity activity;
    final int page, sortType;
    final String seasonId;
    final LoadCallback callback;
    /**
     * Stays 0 until doInBackground runs; ClickAction.next compares pageIndex against it.
     */
    public int pageCount;

    public LoadEpisodesTask(SeriesActivity activity, int page, String seasonId, int sortType, LoadCallback callback) {
        this.activity = activity; this.page = page; this.seasonId = seasonId; this.sortType = sortType; this.callback = callback;
    }

    @Override
    protected ArrayList<SeriesItem> doInBackground(Void... voids) {
        LoadingDialog s = new LoadingDialog(activity);
        ArrayList<JsonObject> rows = rows(LoadStreamTask.post(LoadStreamTask.panelUrl(s.getServer()),
                MultiPurposeHolder.actionFormWithField("get_series", "category_id", seasonId, s.getUsername(), s.getPassword())), null);
        // Case-insensitive, so "alpha" and "Alpha" sort together ahead of "beta".
        Comparator<JsonObject> byName = Comparator.comparing(o -> text(o, "name"), String.CASE_INSENSITIVE_ORDER);
        if (sortType == 1) rows.sort(byName);
        else if (sortType == 2) rows.sort(byName.reversed());
        else if (sortType == 3) rows.sort((x, y) -> Long.compare(y.get("added").getAsLong(), x.get("added").getAsLong()));
        // Ceiling division: 23 series give (23 + 9) / 10 = 3 pages, and 0 series give 0.
        pageCount = (rows.size() + 9) / 10;
        ArrayList<SeriesItem> items = new ArrayList<>();
        // Both bounds are clamped to the size. For 23 rows, page 3 is subList(20, 23) with three
        // items, and page 4 is subList(23, 23), which is empty.
        for (JsonObject o : rows.subList(Math.min((page - 1) * 10, rows.size()), Math.min(page * 10, rows.size())))
            items.add(new SeriesItem(text(o, "category_id"), null, text(o, "name"), text(o, "direct_source")));
        return items;
    }

    @Override
    protected void onPostExecute(ArrayList<SeriesItem> items) { callback.onLoaded(items); }
}
