package app.world.logger;

import java.text.Format;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Makes date formats for a pattern, zone and locale.
 */
abstract class DatePrinterBase {

    protected abstract Format newFormat(String pattern, TimeZone zone, Locale locale);
}
