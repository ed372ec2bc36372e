/*
 * Passes a grid tap's position straight to the interstitial; the mode argument is ignored.
 */
package ui;

import lorrotia.vips.activity.SeriesActivity;

/** A series of the grid was chosen: the interstitial step, then SelectAction 1 opens it. */
public class ActivityCallback {
    final SeriesActivity activity;

    public ActivityCallback(SeriesActivity activity, int mode) { this.activity = activity; }

    public void onItemClick(int position) { activity.adHelper.showInterstitial(position); }
}
