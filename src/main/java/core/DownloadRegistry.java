/*
 * Records which titles were downloaded, as a string set in the "downloads" preferences keyed by
 * title and extension joined with "|".
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The saved downloads, as title + "|" + extension entries. */
public class DownloadRegistry {
    final SharedPreferences preferences;

    public DownloadRegistry(Context context) {
        preferences = context.getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }

    Set<String> entries() {
        // Copies the stored set, because a set returned by getStringSet must not be changed in
        // place.
        return new HashSet<>(preferences.getStringSet("items", new HashSet<>()));
    }

    public Boolean contains(String title, String extension) {
        return entries().contains(title + "|" + extension);
    }

    public void add(String title, String extension) {
        Set<String> set = entries();
        set.add(title + "|" + extension);
        // commit writes synchronously, so a contains call right afterwards sees the new entry.
        preferences.edit().putStringSet("items", set).commit();
    }
}
