// Stand-in for ExoPlayer's Util.
package util;

import android.os.*;

public class Platform {
	public static final int SDK_INT = Build.VERSION.SDK_INT;
	public static void postOrRun(Handler handler, Runnable task) {
		// Unlike ExoPlayer, no dead-looper check or result.
		if (handler.getLooper() == Looper.myLooper()) task.run();
		else handler.post(task);
	}
}
