/*
 * Owns a codec's queueing thread and a Handler bound to that thread.
 */
package app.holder;

import android.media.MediaCodec;
import android.os.*;

/** Queues input on its own thread (handler set once started). */
public class AsyncCodecDelegate implements CodecDelegate {
	public HandlerThread thread;
	public Handler handler;
	public AsyncCodecDelegate(MediaCodec codec, HandlerThread thread) { this.thread = thread; }
	/**
	 * The thread must be running before its looper can back a Handler, so handler stays null until
	 * start runs.
	 */
	public void start() { thread.start(); handler = new Handler(thread.getLooper()); }
	/**
	 * quit discards any messages still pending on the thread.
	 */
	public void shutdown() { thread.quit(); }
}
