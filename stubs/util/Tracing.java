// Stand-in for ExoPlayer's TraceUtil.
package util;

import android.os.Trace;

public class Tracing {
	/**
	 * Unlike ExoPlayer, no trace-enabled or SDK check.
	 */
	public static void begin(String section) { Trace.beginSection(section); }
	public static void end() { Trace.endSection(); }
}
