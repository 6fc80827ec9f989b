/*
 * Gives one emptiness test for any object, with special cases for character sequences and
 * collections.
 */
package cn.com.welvilix.ihebei.Validator;

import java.util.Collection;

public class Validator {

    /**
     * 非 null，字符串、集合不为空
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            // Length is not trimmed, so " " counts as non-empty here, unlike
            // StringUtils.isNotBlank.
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection) obj).isEmpty();
        }
        // Any other non-null type, such as a map or an array, counts as non-empty.
        return true;
    }
}
