/*
 * Acts on an index once an interstitial or PIN step finishes.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import item.SeriesItem;
import listeners.InterstitialListener;
import lorrotia.vips.activity.SeriesActivity;

/** 1: opens the chosen series' stream; 4: the right PIN was given, the category opens. */
public class SelectAction implements InterstitialListener {
    final SeriesActivity activity;
    final int mode;

    public SelectAction(SeriesActivity activity, int mode) { this.activity = activity; this.mode = mode; }

    @Override
    public void onClosed(int index) {
        // In mode 4 the index is a category position. In every other mode it is a grid position,
        // and that series' url is opened with ACTION_VIEW.
        if (mode == 4) activity.selectSeason(index);
        else activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((SeriesItem) activity.episodeItems.get(index)).url)));
    }
}
