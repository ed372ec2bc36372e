package config;

/** EPG screen settings. */
public class EpgConstants {
    /** Whether the EPG screen shows a banner. */
    public static Boolean bannerAdId = Boolean.TRUE;
}
