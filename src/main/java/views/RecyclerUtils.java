/*
 * Gives a RecyclerView the default item animator and stops it taking part in nested scrolling with
 * a parent.
 */
package views;

import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerUtils {
    public static void applyDefaults(RecyclerView recycler) {
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setNestedScrollingEnabled(false);
    }
}
