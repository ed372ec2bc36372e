// Stand-in for Gson's ReflectionHelper.
package reflect;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.stream.Collectors;
import json.JsonSupport;

public class ReflectionUtil {
	public static String describe(Constructor constructor) {
		Class declaringClass = constructor.getDeclaringClass();
		return declaringClass.getName() + "#" + declaringClass.getSimpleName() + "(" + Arrays.stream(constructor.getParameterTypes()).map(Class::getSimpleName).collect(Collectors.joining(", ")) + ")";
	}
	public static String troubleshootingSuffix(Exception exception) {
		return exception.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException") ? "\nSee " + JsonSupport.troubleshootingLink("reflection-inaccessible") : "";
	}
}
