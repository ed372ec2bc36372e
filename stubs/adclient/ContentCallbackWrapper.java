// Stand-in for the ad SDK's wrapper that hands full-screen content events to an app callback.
package adclient;

import core.InterstitialCallback;

public class ContentCallbackWrapper {
    final InterstitialCallback callback;

    public ContentCallbackWrapper(InterstitialCallback callback) {
        this.callback = callback;
    }

    /**
     * Only dismissal is relayed here; the SDK's wrapper also relays the showing, show-failure,
     * click and impression events.
     */
    public void onAdDismissed() {
        callback.onAdDismissed();
    }
}
