// Stand-in for androidx SafeIterableMap.
package collection;

import java.util.*;

public class SafeMap extends LinkedHashMap<Object, Object> {
	public WeakHashMap<Object, Boolean> iterators = new WeakHashMap<>();
}
