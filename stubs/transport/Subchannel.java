// Stand-in for gRPC's InternalSubchannel: events lists what its tasks handled.
package transport;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import rpc.*;

public class Subchannel {
	public ChannelLogger logger = new ChannelLogger();
	public SerialExecutor syncExecutor = new SerialExecutor();
	public Registry channelRegistry = new Registry();
	public List<String> events = new ArrayList<>();
	public static class Registry { public final Map<Long, Object> transports = new ConcurrentHashMap<>(); }
	/**
	 * Leaves out the cause, which gRPC adds in brackets.
	 */
	public static String describe(RpcStatus s) { return s.code + (s.description == null ? "" : "(" + s.description + ")"); }
}
