/*
 * Loads the next page of the series grid when the user scrolls down into its last row.
 */
package ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import lorrotia.vips.activity.SeriesActivity;

/** Scrolling down to the grid's last row loads the next page. */
public class ScrollListener extends RecyclerView.OnScrollListener {
    final SeriesActivity activity;
    final GridLayoutManager manager;

    public ScrollListener(SeriesActivity activity, GridLayoutManager manager, int mode) {
        this.activity = activity; this.manager = manager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count, and never while a load is running. With span count 3 and 10
        // items, reaching visible position 7 or beyond calls ClickAction.next.
        if (dy > 0 && !activity.loading && manager.findLastVisibleItemPosition() >= activity.episodeItems.size() - manager.getSpanCount()) ClickAction.next(activity);
    }
}
