/*
 * Hands out HandlerThreads named after a codec's track type and role.
 */
package app.holder;

import android.os.HandlerThread;
import base.ValueSupplier;

/** Gives a new, unstarted thread for a codec of the track type: kind 0 callbacks, 1 queueing. */
public class ThreadSupplier implements ValueSupplier {
	int trackType, kind;
	public ThreadSupplier(int trackType, int kind) { this.trackType = trackType; this.kind = kind; }
	/**
	 * Each call returns a new, unstarted thread that the caller must start and quit; trackType 2
	 * with kind 0 gives "Codec:2:callback", and any kind other than 0 gives ":queueing".
	 */
	public Object get() { return new HandlerThread("Codec:" + trackType + (kind == 0 ? ":callback" : ":queueing")); }
}
