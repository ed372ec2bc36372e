/*
 * The constructor takes a context but keeps nothing and does nothing.
 */
package theme;

import android.content.Context;

/** The screen theme (only the default one exists). */
public class ThemeHelper {
    public ThemeHelper(Context context) {
    }
}
