package app.world.logger;

import android.util.Log;

/**
 * Static log calls routed to Android's log. The tag may be a String, a Class (its simple name) or
 * any object (its class's simple name). The message is formatted only when args are given, since
 * plain messages may hold '%'.
 */
public final class Logger {

    public static void debug(Object tag, Object msg, Object... args) {
        Log.d(tag(tag), text(msg, args));
    }

    public static void d(Object tag, Object msg, Object... args) {
        debug(tag, msg, args);
    }

    public static void info(Object tag, Object msg, Object... args) {
        Log.i(tag(tag), text(msg, args));
    }

    public static void verbose(Object tag, Object msg, Object... args) {
        Log.v(tag(tag), text(msg, args));
    }

    public static void log(Object tag, Object msg, Object... args) {
        Log.i(tag(tag), text(msg, args));
    }

    public static void error(Object tag, Object msg, Object... args) {
        if (msg instanceof Throwable) {
            Log.e(tag(tag), String.valueOf(tag), (Throwable) msg);
        } else {
            Log.e(tag(tag), text(msg, args));
        }
    }

    public static void e(Object tag, Object msg, Object... args) {
        error(tag, msg, args);
    }

    private static String tag(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        Class<?> c = tag instanceof Class ? (Class<?>) tag : tag == null ? Logger.class : tag.getClass();
        return c.getSimpleName();
    }

    private static String text(Object msg, Object... args) {
        String s = String.valueOf(msg);
        return args == null || args.length == 0 ? s : String.format(s, args);
    }
}
