/*
 * Handles the series screen buttons. page switches the screen into loading and reloads the
 * selected category at a given page. next is shared with ScrollListener and only advances while a
 * loaded task reports more pages.
 */
package ui;

import android.view.View;
import lorrotia.vips.activity.SeriesActivity;

/** Series screen buttons: 0 back, 1 previous page, 2 next page. */
public class ClickAction implements View.OnClickListener {
    final SeriesActivity activity;
    final int mode;

    public ClickAction(SeriesActivity activity, int mode) { this.activity = activity; this.mode = mode; }

    /** Loads page index of the selected category. */
    static void page(SeriesActivity a, int index) {
        a.pageIndex = index;
        // loading is set before the request so that ScrollListener cannot fire a second load
        // meanwhile; LoadCallback clears it.
        a.loading = Boolean.TRUE;
        a.progressBar.setVisibility(View.VISIBLE);
        a.loadEpisodes();
    }

    /** Loads the next page if there is one. */
    static void next(SeriesActivity a) {
        // On page 3 of pageCount 3, nothing happens. Before any task exists, next does nothing
        // either.
        if (a.loadTask != null && a.pageIndex < a.loadTask.pageCount) page(a, a.pageIndex + 1);
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) activity.finish();
        else if (mode == 2) next(activity);
        else if (activity.pageIndex > 1) page(activity, activity.pageIndex - 1);
    }
}
