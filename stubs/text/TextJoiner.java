// Stand-in for a bundled string helper (obfuscated name): appends two parts and gives the text.
package text;

public class TextJoiner {
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
