/*
 * Treats null, empty or whitespace-only text as blank, using trim.
 */
package utility;

public class Utils {

    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().length() == 0;
    }
}
