// Stand-in for gRPC's MessageProducer.
package transport;

public interface MessageProducer {
	java.io.InputStream next();
}
