/*
 * Treats null or zero-length text as empty; whitespace counts as content.
 */
package utility;

public class Strings {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
