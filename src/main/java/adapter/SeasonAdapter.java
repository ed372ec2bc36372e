/*
 * Lists the series categories held by SeriesActivity as text rows and highlights the selected one.
 * The adapter reads seriesItems straight from the activity on every bind, so it must be refreshed
 * after that list changes. A click stores the position in the activity's selectedIndex and asks
 * the activity to open it. The adapter's own highlight changes only through select.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import lorrotia.vips.R;
import lorrotia.vips.activity.SeriesActivity;

/** The series categories; a click opens one (through the PIN when locked). */
public class SeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final SeriesActivity activity;
    /**
     * -1 means no row is highlighted, since no position equals it.
     */
    public int selectedIndex = -1;

    public SeasonAdapter(SeriesActivity activity) { this.activity = activity; }

    /** Marks the row as the selected one. */
    public void select(int index) {
        selectedIndex = index;
        // Rebinds every row, so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_season, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The inflated item layout must itself be a TextView, or this cast fails.
        TextView t = (TextView) holder.itemView;
        t.setText(activity.seriesItems.get(position).name);
        t.setBackgroundColor(position == selectedIndex ? 0xFF1E88E5 : 0x33FFFFFF);
        t.setOnClickListener(v -> {
            activity.selectedIndex = position;
            activity.openSelectedSeries();
        });
    }

    @Override
    public int getItemCount() { return activity.seriesItems.size(); }
}
