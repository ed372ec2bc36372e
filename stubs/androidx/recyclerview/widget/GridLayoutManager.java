// Stand-in for the bundled androidx GridLayoutManager; o1 sets the span count.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public int spanCount;

    public GridLayoutManager(int spanCount) { this.spanCount = spanCount; orientation = 1; }

    /** Sets the span count. */
    public void o1(int spanCount) { this.spanCount = spanCount; }
}
