// Stand-in for androidx SafeIterableMap's iterator: follows changes made while iterating.
package collection;

import java.util.*;

public class SafeMapIterator implements Iterator<Map.Entry<Object, Object>> {
	SafeMap map;
	Set<Object> seen = new HashSet<>();
	public SafeMapIterator(SafeMap map) { this.map = map; }
	/**
	 * Rescans the map each call, unlike androidx's linked-entry iterator.
	 */
	Map.Entry<Object, Object> find() {
		for (Map.Entry<Object, Object> e : map.entrySet()) if (!seen.contains(e.getKey())) return e;
		return null;
	}
	public boolean hasNext() { return find() != null; }
	public Map.Entry<Object, Object> next() {
		Map.Entry<Object, Object> e = find();
		if (e == null) throw new NoSuchElementException();
		seen.add(e.getKey());
		return e;
	}
}
