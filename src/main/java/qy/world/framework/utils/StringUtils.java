package qy.world.framework.utils;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class StringUtils {

    public static boolean isNotEmpty(String s) {
        return StringUtils2.isNotEmpty(s);
    }

    /**
     * Any non-empty url is valid to send to.
     */
    public static boolean isValid(String url) {
        return StringUtils2.isNotEmpty(url);
    }

    /**
     * The union of both, in iteration order.
     */
    public static Collection<String> combine(Collection<String> a, Collection<String> b) {
        Collection<String> all = new LinkedHashSet<String>(a);
        all.addAll(b);
        return all;
    }
}
