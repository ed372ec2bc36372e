/*
 * Pairs the display name of a sign-in server choice with its panel address.
 */
package item;

/** A panel address offered at sign-in. */
public class DnsItem {
    public String name, url;

    public DnsItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
