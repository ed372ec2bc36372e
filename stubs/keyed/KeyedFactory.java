// Stand-in for Gson's default collections: 13 LinkedHashSet, 14 ConcurrentSkipListMap, 15 LinkedHashMap.
package keyed;

import java.util.*;
import java.util.concurrent.ConcurrentSkipListMap;
import json.ObjectConstructor;

public class KeyedFactory implements ObjectConstructor {
	int mode;
	public KeyedFactory(int mode) { this.mode = mode; }
	public Object construct() { return mode == 13 ? new LinkedHashSet<>() : mode == 14 ? new ConcurrentSkipListMap<>() : new LinkedHashMap<>(); }
}
