/*
 * Runs the series screen's startup and selection steps. Mode 1 requests the category list using
 * the current login and receives the answer itself as the StreamCallback. onResult appends each
 * category to seriesItems and installs the left-list adapter. It then either shows the empty state
 * or selects the first category and opens it.
 */
package ui;

import static device.DeviceCallback.*;
import android.view.View;
import com.google.gson.JsonObject;
import adapter.SeasonAdapter;
import app.holder.MultiPurposeHolder;
import callbacks.StreamCallback;
import helper.LoadingDialog;
import item.SeriesItem;
import lorrotia.vips.activity.SeriesActivity;
import tasks.LoadStreamTask;

/** Series screen steps: 0 open the selected category, 1 first load (the categories), 2 load page 1. */
public class DelayedAction implements Runnable, StreamCallback {
    final SeriesActivity activity;
    final int mode;

    public DelayedAction(SeriesActivity activity, int mode) { this.activity = activity; this.mode = mode; }

    @Override
    public void run() {
        SeriesActivity a = activity;
        if (mode == 0) {
            a.selectSeason(a.selectedIndex);
        } else if (mode == 2) {
            // Going through ClickAction.page also sets the loading flag and shows the spinner.
            ClickAction.page(a, 1);
        } else {
            a.progressBar.setVisibility(View.VISIBLE);
            LoadingDialog s = new LoadingDialog(a);
            // Passing this as the callback routes the panel's answer to onResult below on the main
            // thread.
            new LoadStreamTask(a, this, MultiPurposeHolder.actionForm("get_series_categories", s.getUsername(), s.getPassword())).execute();
        }
    }

    /** The categories arrived: they fill the left list and the first one opens. */
    @Override
    public void onResult(String body) {
        SeriesActivity a = activity;
        for (JsonObject o : rows(body, null)) {
            String name = text(o, "category_name");
            // The category name is stored as lockCode as well as name, so ActivityUtils.isLocked
            // can check it for adult content.
            a.seriesItems.add(new SeriesItem(text(o, "category_id"), name, name, null));
        }
        // The adapter is built only after the list is filled.
        a.listAdapter = new SeasonAdapter(a);
        a.seasonRecycler.setAdapter(a.listAdapter);
        // With no categories, no page load follows, so the spinner is hidden here.
        if (a.seriesItems.isEmpty()) {
            a.progressBar.setVisibility(View.GONE);
            a.updateEmptyState();
        } else {
            // The first category is chosen as the selection before opening.
            a.selectedIndex = 0;
            a.openSelectedSeries();
        }
    }
}
