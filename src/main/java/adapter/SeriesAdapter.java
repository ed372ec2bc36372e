/*
 * Shows the series on the current page as a grid of names taken from SeriesActivity's
 * episodeItems. The adapter holds no data of its own: the activity fills that list, and its
 * seriesCallback decides what a tapped position opens.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import item.SeriesItem;
import lorrotia.vips.R;
import lorrotia.vips.activity.SeriesActivity;

/** The grid of the page's series; a click goes to the activity's seriesCallback. */
public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final SeriesActivity activity;

    public SeriesAdapter(SeriesActivity activity) { this.activity = activity; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_series, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView t = (TextView) holder.itemView;
        // Each element is cast here, so episodeItems must hold only SeriesItem objects.
        t.setText(((SeriesItem) activity.episodeItems.get(position)).name);
        // Forwards only the bind-time position, so episodeItems must keep its order between bind
        // and click.
        t.setOnClickListener(v -> activity.seriesCallback.onItemClick(position));
    }

    @Override
    public int getItemCount() { return activity.episodeItems.size(); }
}
