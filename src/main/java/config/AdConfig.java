/*
 * Static ad switches and counters shared across the app.
 */
package config;

/** Ad settings; ads are off by default. */
public class AdConfig {
    /**
     * Boxed values, so setting either to null makes callers that unbox them fail.
     */
    public static Boolean enabled = false, interstitialEnabled = false;
    public static String network = "admob", bannerUnitId = "";
    /** Interstitial requests so far; an ad shows on every interval-th one. */
    public static int counter = 0, interval = 1;
}
