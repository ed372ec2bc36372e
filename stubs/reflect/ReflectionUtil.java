// Stand-in for Gson's ReflectionHelper.
package reflect;

import consent.ConsentInfo;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.stream.Collectors;
import json.JsonSupport;

public class ReflectionUtil {
	public static ConsentInfo accessor;
	public static String describe(Constructor c) {
		Class d = c.getDeclaringClass();
		return d.getName() + "#" + d.getSimpleName() + "(" + Arrays.stream(c.getParameterTypes()).map(Class::getSimpleName).collect(Collectors.joining(", ")) + ")";
	}
	public static String troubleshootingSuffix(Exception e) {
		return e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException") ? "\nSee " + JsonSupport.troubleshootingLink("reflection-inaccessible") : "";
	}
}
