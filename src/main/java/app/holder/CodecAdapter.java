/*
 * Runs a MediaCodec in asynchronous mode, with its callbacks delivered on a dedicated
 * HandlerThread and the indices of free input buffers gathered in a thread-safe queue. configure
 * keeps the order the codec needs: start the callback thread, install the callback, configure the
 * codec, start the delegate, then start the codec. release stops both threads and releases the
 * codec even if stopping a thread throws.
 */
package app.holder;

import android.media.*;
import android.os.*;
import android.view.Surface;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** A codec in async mode: callbacks on callbackThread; free input buffers gather in inputBuffers. */
public class CodecAdapter extends MediaCodec.Callback {
	public MediaCodec codec;
	public HandlerThread callbackThread;
	public CodecDelegate delegate;
	/**
	 * Written from the callback thread and read from elsewhere, hence a concurrent queue.
	 */
	public Queue<Integer> inputBuffers = new ConcurrentLinkedQueue<>();
	public CodecAdapter(MediaCodec codec, HandlerThread callbackThread, CodecDelegate delegate) {
		this.codec = codec;
		this.callbackThread = callbackThread;
		this.delegate = delegate;
	}
	/** The callback must be set before configure. */
	public static void configure(CodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
		// Must come first, because the Handler on the next line needs the thread's looper, which
		// exists only once the thread is running.
		adapter.callbackThread.start();
		adapter.codec.setCallback(adapter, new Handler(adapter.callbackThread.getLooper()));
		adapter.codec.configure(format, surface, crypto, flags);
		// The delegate starts before the codec, so its queueing thread is ready when the first
		// input buffers arrive.
		adapter.delegate.start();
		adapter.codec.start();
	}
	public void release() {
		try {
			delegate.shutdown();
			callbackThread.quit();
		} finally {
			// Sits in finally, so the codec is released even when quitting a thread throws.
			codec.release();
		}
	}
	public void onInputBufferAvailable(MediaCodec codec, int index) { inputBuffers.add(index); }
	public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {}
	public void onError(MediaCodec codec, MediaCodec.CodecException e) {}
	public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {}
}
