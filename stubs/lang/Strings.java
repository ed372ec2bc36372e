// Stand-in for a string helper.
package lang;

public class Strings {
	public static String concat(String a, String b) { return a.concat(b); }
}
