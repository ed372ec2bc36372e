// Stand-in for gRPC's transport in-use task.
package androidx.lifecycle;

import transport.*;

public class N_2 implements Runnable {
	Subchannel subchannel;
	TracedTransport transport;
	boolean inUse;
	public N_2(Subchannel subchannel, TracedTransport transport, boolean inUse) { this.subchannel = subchannel; this.transport = transport; this.inUse = inUse; }
	public void run() { subchannel.events.add((inUse ? "IN_USE " : "NOT_IN_USE ") + transport.getLogId()); }
}
