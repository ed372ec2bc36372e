/*
 * Shows a list of string-array rows, displaying only the labelColumn entry of each, and highlights
 * one selected row itself. A click sets selectedIndex, redraws every row so the previous highlight
 * clears, and then tells the optional handler the position. Other code reads selectedIndex to find
 * the chosen row, as the device-connect button does.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import handlers.ClickHandler;
import lorrotia.vips.R;

/** Rows of text, one column of each row shown; a click selects the row and tells the handler. */
public class DataHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every row must have more than labelColumn entries, or binding that row throws.
     */
    public List<String[]> rows;
    public int labelColumn;
    public ClickHandler handler;
    /**
     * Stays -1 until the first click, meaning no row has been chosen.
     */
    public int selectedIndex = -1;

    public DataHolder(List<String[]> rows, int labelColumn, ClickHandler handler) {
        this.rows = rows;
        this.labelColumn = labelColumn;
        this.handler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView title = (TextView) holder.itemView;
        title.setText(rows.get(position)[labelColumn]);
        title.setBackgroundColor(position == selectedIndex ? 0xFF1E88E5 : 0x33FFFFFF);
        title.setOnClickListener(v -> {
            selectedIndex = position;
            notifyDataSetChanged();
            // The handler may be null; the device user list passes none and only needs the
            // selection.
            if (handler != null) handler.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
