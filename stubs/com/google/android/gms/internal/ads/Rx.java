// Stand-in for the ads SDK's future callback.
package com.google.android.gms.internal.ads;

public interface Rx {
	void K(Throwable throwable);
	void i(Object result);
}
