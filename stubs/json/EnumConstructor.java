// Stand-in for Gson's EnumSet (0) / EnumMap (1) constructor.
package json;

import com.google.gson.JsonIOException;
import java.lang.reflect.*;
import java.util.*;

public class EnumConstructor implements ObjectConstructor {
	Type type;
	int mode;
	public EnumConstructor(Type type, int mode) { this.type = type; this.mode = mode; }
	public Object construct() {
		Type t = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
		if (!(t instanceof Class)) throw new JsonIOException("Invalid " + (mode == 0 ? "EnumSet" : "EnumMap") + " type: " + type);
		return mode == 0 ? EnumSet.noneOf((Class) t) : new EnumMap((Class) t);
	}
}
