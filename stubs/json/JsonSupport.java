// Stand-in for Gson internal helpers.
package json;

import java.util.List;

public class JsonSupport {
	public static String troubleshootingLink(String id) { return "https://github.com/google/gson/blob/main/Troubleshooting.md#" + id; }
	/** Filters judge a type; none is given here, so none refuses. */
	public static void checkAccessFilters(List filters) {}
}
