// Stand-in for the ad SDK's flag table (obfuscated name).
package com.google.android.gms.internal.ads;

public class e7_2 {
    public static final b7_2 Q4 = new b7_2(Boolean.FALSE);
    public static final b7_2 J0 = new b7_2(300000L);
}
