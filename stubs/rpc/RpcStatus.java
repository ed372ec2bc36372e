// Stand-in for gRPC's Status.
package rpc;

public class RpcStatus {
	public String code, description;
	public RpcStatus(String code, String description) { this.code = code; this.description = description; }
}
