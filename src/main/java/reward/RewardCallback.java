/*
 * Single-method callback, invoked once the rewarded step finishes.
 */
package reward;

/** Hears that the rewarded step is over. */
public interface RewardCallback {
    void onDone();
}
