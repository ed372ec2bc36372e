/*
 * Implementations receive both answers and failures through this one method, so they must check
 * for null.
 */
package callbacks;

/** Hears the body that a request answered, or null when it failed. */
public interface StreamCallback {
    void onResult(String body);
}
