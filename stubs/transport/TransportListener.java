// Stand-in for gRPC's ManagedClientTransport.Listener.
package transport;

import rpc.RpcStatus;

public interface TransportListener {
	void onReady();
	void onShutdown(RpcStatus status);
	void onShutdownRequested(boolean inUse);
	void onTerminated();
}
