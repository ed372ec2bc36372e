// Stand-in for the ads SDK's tracked task.
package com.google.android.gms.internal.ads;

public class st {
	public Throwable error;
	public Boolean success;
	public boolean l() { return success == null; }
	public void n(Throwable throwable) { error = throwable; }
	public void o(boolean succeeded) { success = succeeded; }
}
