// Stand-in for ExoPlayer's becoming-noisy listener.
package audio;

public interface NoisyListener {
	void onAudioBecomingNoisy();
}
