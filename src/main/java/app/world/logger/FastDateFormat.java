/*
 * Formats and parses dates through one SimpleDateFormat fixed to a pattern, locale and zone. Both
 * methods lock on the instance, because SimpleDateFormat keeps mutable state and is not safe to
 * share between threads.
 */
package app.world.logger;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A date Format for one pattern, zone and locale, backed by SimpleDateFormat.
 */
class FastDateFormat extends Format {
    private final SimpleDateFormat format;

    FastDateFormat(String pattern, TimeZone zone, Locale locale) {
        format = new SimpleDateFormat(pattern, locale);
        // Without this the device's default zone would apply.
        format.setTimeZone(zone);
    }

    @Override
    public synchronized StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        return format.format(obj, toAppendTo, pos);
    }

    @Override
    public synchronized Object parseObject(String source, ParsePosition pos) {
        return format.parseObject(source, pos);
    }
}
