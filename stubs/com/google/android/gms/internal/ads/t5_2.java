// Stand-in for the ads SDK's activity tracker.
package com.google.android.gms.internal.ads;

import android.app.*;
import android.os.Bundle;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class t5_2 implements Application.ActivityLifecycleCallbacks {
	public Activity B;
	public Application C;
	public boolean J;
	public Long K;
	List<u5_2> listeners = new CopyOnWriteArrayList<>();
	public void a(u5_2 listener) { listeners.add(listener); }
	public void b(u5_2 listener) { listeners.remove(listener); }
	public void c(Activity activity) { B = activity; }
	public void onActivityResumed(Activity a) {
		c(a);
		for (u5_2 l : listeners) l.a(a);
	}
	public void onActivityCreated(Activity a, Bundle b) {}
	public void onActivityStarted(Activity a) {}
	public void onActivityPaused(Activity a) {}
	public void onActivityStopped(Activity a) {}
	public void onActivitySaveInstanceState(Activity a, Bundle b) {}
	public void onActivityDestroyed(Activity a) {}
}
