// Stand-in for a bundled string helper (obfuscated name).
package strings;

public class Builders {
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
