// Stand-in for the ad SDK's result sink (obfuscated name): keeps its callback and the last result.
package com.google.android.gms.internal.ads;

public class md {
    public Object callback;
    public go result;

    public void b(Object callback) {
        this.callback = callback;
    }

    public void c(go result) {
        this.result = result;
    }
}
