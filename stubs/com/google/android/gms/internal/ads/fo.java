// Stand-in for the ad SDK's ad source (obfuscated name): field a is its name.
package com.google.android.gms.internal.ads;

public class fo {
    public String a;

    public fo(String a) {
        this.a = a;
    }
}
