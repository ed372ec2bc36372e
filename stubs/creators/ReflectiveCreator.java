// Stand-in for Gson's no-args constructor call (Constructor) and Unsafe allocation (Class).
package creators;

import java.lang.reflect.*;
import json.ObjectConstructor;
import reflect.ReflectionUtil;

public class ReflectiveCreator implements ObjectConstructor {
	Object target;
	public ReflectiveCreator(Object target, int mode) { this.target = target; }
	public Object construct() {
		try {
			if (target instanceof Constructor) return ((Constructor) target).newInstance();
			Class unsafeClass = Class.forName("sun.misc.Unsafe");
			Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			// Abstract classes and interfaces reach Unsafe here; Gson refuses them with its own
			// message first.
			return unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), target);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(target instanceof Constructor ? "Failed to invoke constructor '"
					+ ReflectionUtil.describe((Constructor) target) + "' with no args" : "Unable to create instance of " + target,
					e instanceof InvocationTargetException ? e.getCause() : e);
		}
	}
}
