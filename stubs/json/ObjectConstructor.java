// Stand-in for Gson's ObjectConstructor.
package json;

public interface ObjectConstructor {
	Object construct();
}
