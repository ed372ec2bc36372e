// Stand-in for the ads SDK's service client.
package com.google.android.gms.internal.ads;

public class R5_2 implements service.ServiceClient {
	public boolean released;
	public void release() { released = true; }
}
