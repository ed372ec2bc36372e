// Stand-in for gRPC stream parts: an inner link and a message queue.
package stream;

public class StreamLink {
	public Object inner, queue;
	public StreamLink(Object inner, Object queue) { this.inner = inner; this.queue = queue; }
}
