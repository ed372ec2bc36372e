/*
 * CodecAdapter calls start from configure and shutdown from release.
 */
package app.holder;

/** Queues a codec's input: started after configure, shut down on release. */
public interface CodecDelegate {
	void start();
	void shutdown();
}
