// Stand-in for gRPC's transport ready (0) / terminated (1) task.
package transport;

import app.holder.MultiPurposeHolder;

public class ListenerTask implements Runnable {
	MultiPurposeHolder holder;
	int mode;
	public ListenerTask(MultiPurposeHolder holder, int mode) { this.holder = holder; this.mode = mode; }
	/**
	 * Only records it; gRPC changes connectivity state.
	 */
	public void run() { ((Subchannel) holder.secondary).events.add(mode == 0 ? "READY" : "TERMINATED"); }
}
