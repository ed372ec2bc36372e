/*
 * Bundles a landing entry's title, its icon resource id and a nullable Boolean fixed flag.
 */
package item;

/** A landing menu entry; fixed = always shown, whatever the preferences say. */
public class MenuItem {
    public String title;
    public int icon;
    public Boolean fixed;

    public MenuItem(String title, int icon, Boolean fixed) {
        this.title = title;
        this.icon = icon;
        this.fixed = fixed;
    }
}
