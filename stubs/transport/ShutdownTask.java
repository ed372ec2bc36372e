// Stand-in for gRPC's transport shutdown task.
package transport;

import app.holder.MultiPurposeHolder;
import rpc.RpcStatus;

public class ShutdownTask implements Runnable {
	MultiPurposeHolder holder;
	RpcStatus status;
	public ShutdownTask(MultiPurposeHolder holder, int mode, RpcStatus status) { this.holder = holder; this.status = status; }
	/**
	 * Only records it; gRPC also changes state.
	 */
	public void run() { ((Subchannel) holder.secondary).events.add("SHUTDOWN " + Subchannel.describe(status)); }
}
