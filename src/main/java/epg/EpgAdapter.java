/*
 * Shows the EPG as a flat list of sections, each either a channel-name row or a block of that
 * channel's programmes, in the order the caller built them. Each section's kind picks its view
 * type, and programme blocks are rebuilt as a column of text views on every bind. Server times are
 * reformatted to the 24-hour or 12-hour clock, and programme titles, which arrive Base64-encoded,
 * are decoded before display.
 */
package epg;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import lorrotia.vips.R;
import lorrotia.vips.activity.epg.EPGOneActivity;
import models.ListingItem;

/** The EPG list: a channel name row per "logo" section, a programme list per "listings" section. */
public class EpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ArrayList<Section> sections;
    /**
     * SimpleDateFormat is not thread-safe, so these instances should be used only from binding.
     */
    final SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US), out;

    public EpgAdapter(EPGOneActivity activity, Boolean use24Hour, ArrayList sections) {
        this.sections = sections;
        // With this pattern, a programme at 13:05 shows as "13:05" or as "1:05 PM".
        out = new SimpleDateFormat(use24Hour ? "HH:mm" : "h:mm a", Locale.US);
    }

    String time(String s) {
        // Returns the input unchanged when it does not match the server pattern.
        try { return out.format(in.parse(s)); } catch (Exception e) { return s; }
    }

    @Override
    public int getItemViewType(int position) { return "logo".equals(sections.get(position).kind) ? 0 : 1; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.item_epg_logo : R.layout.item_epg_listings, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = sections.get(position);
        if (getItemViewType(position) == 0) {
            ((TextView) holder.itemView).setText(section.channels.get(0).name);
            return;
        }
        LinearLayout list = (LinearLayout) holder.itemView;
        // Holders are reused, so the old programme views are cleared before the new ones are
        // added.
        list.removeAllViews();
        for (ListingItem l : section.listings) {
            TextView t = new TextView(list.getContext());
            t.setTextColor(0xFFFFFFFF);
            // An empty start drops the time range and shows only the title.
            t.setText((l.start.isEmpty() ? "" : time(l.start) + " - " + time(l.end) + "  ") + new String(Base64.decode(l.title, Base64.DEFAULT)));
            list.addView(t);
        }
    }

    @Override
    public int getItemCount() { return sections.size(); }
}
