/*
 * Shows the DNS entries as a list of name rows, painting the row at selectedIndex blue and every
 * other row grey. The caller owns both the list and the selection. A click only passes the
 * position to the DnsCallback, and the adapter never changes selectedIndex itself.
 */
package adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callback.DnsCallback;
import item.DnsItem;
import lorrotia.vips.R;

import java.util.List;

/** The DNS entries in a row, the selected one highlighted; a click tells the callback. */
public class DnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 0, so the first entry shows as selected until something else is chosen; a value
     * past the list leaves every row grey.
     */
    public int selectedIndex;
    public final List<DnsItem> items;
    final Activity activity;
    final DnsCallback callback;

    public DnsAdapter(Activity activity, List<DnsItem> items, DnsCallback callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous holder caches no views, so each bind looks the name view up again.
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_dns, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView name = holder.itemView.findViewById(R.id.dns_name);
        name.setText(items.get(position).name);
        name.setBackgroundColor(position == selectedIndex ? 0xFF1E88E5 : 0xFF424242);
        // Captures the position at bind time and hands only that number to the callback.
        name.setOnClickListener(v -> callback.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
