/*
 * Null-safe emptiness checks: a null collection or string counts as empty.
 */
package qy.world.framework.utils;

import java.util.Collection;

public final class CollectionUtils {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(String s) {
        return StringUtils2.isEmpty(s);
    }
}
