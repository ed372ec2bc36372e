/*
 * Serves two shapes: category rows keep the name in both lockCode and name with no url, and series
 * rows have a null lockCode.
 */
package item;

/** A series category (seasonId = category id, lockCode = category name) or a series of one. */
public class SeriesItem {
    public String seasonId, lockCode, name, url;

    public SeriesItem(String seasonId, String lockCode, String name, String url) {
        this.seasonId = seasonId; this.lockCode = lockCode; this.name = name; this.url = url;
    }
}
