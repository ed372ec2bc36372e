// Stand-in for Gson's instance-creator lookup.
package check;

public class Checks {
	/** The caller can't use a registered creator: refuse it. */
	public static void check(Object creator) {
		if (creator != null) throw new UnsupportedOperationException("Instance creators are not supported: " + creator);
	}
}
