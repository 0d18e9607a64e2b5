/*
 * Null-safe string checks: null or zero length counts as empty, and urlEquals treats two nulls as
 * equal.
 */
package qy.world.framework.utils;

public final class StringUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean urlEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
