// Stand-in for the bundled androidx RecyclerView, which the code calls in its obfuscated form
// (d, j, f0). A plain ViewGroup that shows one child view per adapter item, in rows of the layout
// manager's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public Adapter adapter;
    public LayoutManager layoutManager = new LinearLayoutManager(1);
    public final List<OnScrollListener> scrollListeners = new ArrayList<>();
    public Object itemAnimator;
    public int scrollPosition;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager manager) { layoutManager = manager; requestLayout(); }
    public void setItemAnimator(Object animator) { itemAnimator = animator; }
    public void setHasFixedSize(boolean fixed) { }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.owner = null;
        adapter = a;
        if (a != null) a.owner = this;
        fill();
    }

    /** Adds a scroll listener. */
    public void j(OnScrollListener listener) { scrollListeners.add(listener); }

    /** Scrolls to a position and tells the scroll listeners. */
    public void f0(int position) {
        int dy = position - scrollPosition;
        scrollPosition = position;
        if (position >= 0 && position < getChildCount()) getChildAt(position).requestRectangleOnScreen(new android.graphics.Rect());
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, 0, dy);
    }

    void fill() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    int columns() {
        if (layoutManager instanceof GridLayoutManager) return Math.max(1, ((GridLayoutManager) layoutManager).spanCount);
        return layoutManager.orientation == 0 ? Math.max(1, getChildCount()) : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec), cols = columns(), height = 0, row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width / cols, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            row = Math.max(row, child.getMeasuredHeight());
            if (i % cols == cols - 1 || i == getChildCount() - 1) { height += row; row = 0; }
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns(), w = (r - l) / cols, y = 0, row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = (i % cols) * w;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            row = Math.max(row, child.getMeasuredHeight());
            if (i % cols == cols - 1) { y += row; row = 0; }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public int getItemViewType(int position) { return 0; }

        /** The data set changed: the views are made again. */
        public final void d() { if (owner != null) owner.fill(); }

        /** An item was inserted at position. */
        public final void notifyInserted(int position) { d(); }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    public abstract static class LayoutManager {
        public int orientation;
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) { }
    }
}
