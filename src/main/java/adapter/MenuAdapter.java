/*
 * Binds the landing-menu entries into grid cells, each showing the entry's icon and title. The
 * adapter keeps no selection state. A tap hands the cell's position to the shared
 * ItemActionListener, which reads the entry from its own list and picks the screen to open. Both
 * lists must therefore hold the same entries in the same order.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import item.MenuItem;
import java.util.List;
import lorrotia.vips.R;

/** Landing menu: icon and title per entry; a click hands the position to the listener. */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MenuItem> items;
    /**
     * Shared by every cell; all navigation happens there.
     */
    public ItemActionListener listener;

    /** columns: the grid's span count; entries look the same for any. */
    public MenuAdapter(List<MenuItem> items, ItemActionListener listener, int columns) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter needs no activity of its own.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        MenuItem item = items.get(position);
        ((ImageView) v.findViewById(R.id.item_icon)).setImageResource(item.icon);
        ((TextView) v.findViewById(R.id.item_title)).setText(item.title);
        // Passes the bind-time position, which ItemActionListener uses as an index into its own
        // items list.
        v.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
