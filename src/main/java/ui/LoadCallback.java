/*
 * Receives one page of series and puts it into the grid. The first page creates the adapter, and
 * later pages refill the same list and notify it. The loading flag is then cleared so scrolling
 * can request more.
 */
package ui;

import android.view.View;
import java.util.ArrayList;
import adapter.SeriesAdapter;
import item.SeriesItem;
import lorrotia.vips.activity.SeriesActivity;

/** A page of series arrived: it replaces the grid's items. */
public class LoadCallback {
    final SeriesActivity activity;

    public LoadCallback(SeriesActivity activity, int mode) { this.activity = activity; }

    public void onLoaded(ArrayList<SeriesItem> items) {
        SeriesActivity a = activity;
        // The list is refilled in place because SeriesAdapter and SelectAction read this same list
        // by position.
        a.episodeItems.clear();
        a.episodeItems.addAll(items);
        // The adapter is created once; later pages only call notifyDataSetChanged.
        if (a.seriesAdapter == null) {
            a.seriesAdapter = new SeriesAdapter(a);
            a.episodeRecycler.setAdapter(a.seriesAdapter);
        } else {
            a.seriesAdapter.notifyDataSetChanged();
        }
        // Clearing loading re-enables ScrollListener's next-page check.
        a.loading = Boolean.FALSE;
        a.progressBar.setVisibility(View.GONE);
        a.updateEmptyState();
    }
}
