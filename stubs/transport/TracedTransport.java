// Stand-in for gRPC's ConnectionClientTransport.
package transport;

public class TracedTransport implements ClientTransport {
	public LogId logId;
	public TracedTransport(long id) { logId = new LogId("Transport", id); }
	public LogId getLogId() { return logId; }
}
