// Stand-in for Gson's TypeToken: a type and its raw class.
package token;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeRef<T> {
	public Type type;
	public Class rawType;
	public TypeRef(Type type) { this.type = type; rawType = raw(type); }
	static Class raw(Type t) {
		if (t instanceof Class) return (Class) t;
		if (t instanceof ParameterizedType) return (Class) ((ParameterizedType) t).getRawType();
		// Generic arrays give Object here, unlike Gson.
		return Object.class;
	}
}
