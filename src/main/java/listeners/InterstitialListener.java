/*
 * Implementers use actionId as the list position to act on.
 */
package listeners;

/** Hears that the interstitial step is over, with the action id it was started for. */
public interface InterstitialListener {
    void onClosed(int actionId);
}
