// Stand-in for the bundled androidx LinearLayoutManager: orientation 1 is vertical, 0 horizontal.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation) { this.orientation = orientation; }
}
