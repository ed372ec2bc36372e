// Stand-in for Glide's Util.getSnapshot.
package helpers;

import java.util.*;

public class Snapshots {
	/**
	 * Nulls are kept here; Glide's getSnapshot skips them.
	 */
	public static <T> List<T> copyOf(Collection<T> items) { return new ArrayList<>(items); }
}
