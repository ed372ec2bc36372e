// Stand-in for the ads SDK's activity listener.
package com.google.android.gms.internal.ads;

public interface u5_2 {
	void a(android.app.Activity activity);
}
