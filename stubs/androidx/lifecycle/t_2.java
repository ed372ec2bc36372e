// Stand-in for androidx LifecycleRegistry.
package androidx.lifecycle;

import java.util.*;

public class t_2 {
	public m_2 c = m_2.INITIALIZED;
	public List<Object> observers = new ArrayList<>();
	public void a(Object observer) { observers.add(observer); }
}
