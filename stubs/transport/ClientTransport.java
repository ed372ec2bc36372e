// Stand-in for gRPC's ClientTransport.
package transport;

public interface ClientTransport extends rpc.Identifiable {}
