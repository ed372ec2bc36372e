// Stand-in for a class with two uses: ExoPlayer's synchronous buffer enqueuer, and ad request extras.
package shared;

import android.media.MediaCodec;
import android.os.Bundle;
import app.holder.CodecDelegate;

public class SharedComponent implements CodecDelegate {
	public Bundle extras;
	public SharedComponent(MediaCodec codec, int flags) {}
	public SharedComponent(int mode) {}
	public void putExtras(Bundle extras) { this.extras = extras; }
	public void start() {}
	public void shutdown() {}
}
