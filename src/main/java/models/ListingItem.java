/*
 * Plain holder for one programme's encoded title and its start and end times.
 */
package models;

/** A programme: title in Base64, start and end as "yyyy-MM-dd HH:mm:ss". */
public class ListingItem {
    public String title, start, end;

    public ListingItem(String title, String start, String end) {
        this.title = title; this.start = start; this.end = end;
    }
}
