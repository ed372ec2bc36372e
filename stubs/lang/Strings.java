// Stand-in for a string helper.
package lang;

public class Strings {
	public static String concat(String text, String suffix) { return text.concat(suffix); }
}
