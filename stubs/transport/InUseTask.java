// Stand-in for gRPC's transport in-use task.
package transport;

public class InUseTask implements Runnable {
	Subchannel subchannel;
	TracedTransport transport;
	boolean inUse;
	public InUseTask(Subchannel subchannel, TracedTransport transport, boolean inUse) { this.subchannel = subchannel; this.transport = transport; this.inUse = inUse; }
	/**
	 * Only records it; gRPC updates in-use state.
	 */
	public void run() { subchannel.events.add((inUse ? "IN_USE " : "NOT_IN_USE ") + transport.getLogId()); }
}
