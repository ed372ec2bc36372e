// Stand-in for Gson's default collections: 14 ArrayDeque, 15 ConcurrentHashMap, 16 LinkedTreeMap.
package queues;

import com.google.gson.internal.LinkedTreeMap;
import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;
import json.ObjectConstructor;

public class QueueFactory implements ObjectConstructor {
	int mode;
	public QueueFactory(int mode) { this.mode = mode; }
	public Object construct() { return mode == 14 ? new ArrayDeque<>() : mode == 15 ? new ConcurrentHashMap<>() : new LinkedTreeMap<>(); }
}
