/*
 * Joins two path parts by plain concatenation, inserting no separator.
 */
package paths;

public class PathUtils {
    public static String join(String first, String second) {
        return first + second;
    }
}
