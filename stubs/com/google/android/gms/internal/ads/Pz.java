// Stand-in for an ads SDK default value.
package com.google.android.gms.internal.ads;

public class Pz {
	public static final Pz b = new Pz();
}
