/*
 * Holds a single string check that treats null, empty and whitespace-only text as blank.
 */
package cn.com.welvilix.ihebei.Validator;

public class StringUtils {

    public static boolean isNotBlank(String str) {
        // trim drops leading and trailing characters up to the space character, so "  " gives
        // false and " a " gives true.
        return str != null && str.trim().length() > 0;
    }
}
