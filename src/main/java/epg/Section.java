/*
 * One entry of the EPG list; EpgAdapter reads channels when kind is "logo" and listings otherwise.
 */
package epg;

import java.util.ArrayList;
import models.ChannelItem;
import models.ListingItem;

/** One row of the EPG list: kind "logo" (its channel) or "listings" (its programmes). */
public class Section {
    public String kind;
    public ArrayList<ListingItem> listings = new ArrayList<>();
    public ArrayList<ChannelItem> channels = new ArrayList<>();

    public Section(String kind) { this.kind = kind; }
}
