/*
 * Concatenates any number of strings in order, with no separator.
 */
package text;

public class TextJoiner {
    public static String join(String... parts) {
        return String.join("", parts);
    }
}
