/*
 * Holds a channel's stream id, name and logo address, as LoadEpgTask reads them from the panel.
 */
package models;

/** A live channel of the EPG screen. */
public class ChannelItem {
    public String streamId, name, icon;

    public ChannelItem(String streamId, String name, String icon) {
        this.streamId = streamId; this.name = name; this.icon = icon;
    }
}
