// Stand-in for Gson's default collections: 13 TreeSet, 14 ArrayList, 15 TreeMap (17: a mode only).
package factories;

import java.util.*;
import json.ObjectConstructor;

public class ContainerFactory implements ObjectConstructor {
	public int mode;
	public ContainerFactory(int mode) { this.mode = mode; }
	/**
	 * Any other mode, 17 included, gives null; Gson's default constructors always return an
	 * instance.
	 */
	public Object construct() { return mode == 13 ? new TreeSet<>() : mode == 14 ? new ArrayList<>() : mode == 15 ? new TreeMap<>() : null; }
}
