// Stand-in for gRPC's ChannelLogger: keeps the lines.
package rpc;

import java.text.MessageFormat;
import java.util.*;

public class ChannelLogger {
	public List<String> lines = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Ignores level; every line is kept.
	 */
	public void log(int level, String message) { lines.add(message); }
	public void logFormatted(int level, String format, Object... args) { log(level, MessageFormat.format(format, args)); }
}
