// Stand-in for ExoPlayer's becoming-noisy receiver.
package audio;

import android.content.*;
import android.media.AudioManager;
import android.os.Handler;
import app.holder.MultiPurposeHolder;

public class NoisyReceiver extends BroadcastReceiver {
	MultiPurposeHolder holder;
	Handler handler;
	NoisyListener listener;
	public NoisyReceiver(MultiPurposeHolder holder, Handler handler, NoisyListener listener) { this.holder = holder; this.handler = handler; this.listener = listener; }
	public void onReceive(Context context, Intent intent) {
		if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) handler.post(() -> {
			// Gated on holder.paused here; ExoPlayer's receiver checks only that it is still
			// registered.
			if (holder.paused) listener.onAudioBecomingNoisy();
		});
	}
}
