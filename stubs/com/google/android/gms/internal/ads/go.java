// Stand-in for the ad SDK's ad result (obfuscated name): a result code and the error.
package com.google.android.gms.internal.ads;

import adclient.AdError;

public class go {
    public final int a;
    public final AdError b;

    public go(int a, AdError b) {
        this.a = a;
        this.b = b;
    }
}
