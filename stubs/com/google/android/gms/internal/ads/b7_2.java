// Stand-in for the ad SDK's remote flag (obfuscated name): holds its default value.
package com.google.android.gms.internal.ads;

public class b7_2 {
    public final Object value;

    public b7_2(Object value) {
        this.value = value;
    }
}
