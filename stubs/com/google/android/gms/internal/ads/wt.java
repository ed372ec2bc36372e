// Stand-in for the ads SDK's task tracker.
package com.google.android.gms.internal.ads;

import java.util.*;

public class wt {
	public List<st> finished = new ArrayList<>(), reported = new ArrayList<>();
	public synchronized void a(st task) { finished.add(task); }
	public synchronized void h() { reported.addAll(finished); finished.clear(); }
}
