package views;

import Q1.h_2;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerUtils {
    public static void applyDefaults(RecyclerView recycler) {
        recycler.setItemAnimator(new h_2());
        recycler.setNestedScrollingEnabled(false);
    }
}
