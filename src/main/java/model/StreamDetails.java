/*
 * Is Serializable so it can travel as the "item" extra of a download intent; DownloadService reads
 * its title.
 */
package model;

import java.io.Serializable;

/** A stream to download: its title, address and container (such as "mp4"). */
public class StreamDetails implements Serializable {
    public String title, url, container;

    public StreamDetails(String title, String url, String container) {
        this.title = title;
        this.url = url;
        this.container = container;
    }
}
