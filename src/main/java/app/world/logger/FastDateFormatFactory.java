/*
 * Answers DatePrinterBase's newFormat hook with a new FastDateFormat, built by createFormat from
 * the pattern, zone and locale.
 */
package app.world.logger;

import java.text.Format;
import java.util.Locale;
import java.util.TimeZone;

final class FastDateFormatFactory extends DatePrinterBase {

	@Override
	protected Format newFormat(String pattern, TimeZone zone, Locale locale) {
		return createFormat(pattern, zone, locale);
	}

	protected FastDateFormat createFormat(String pattern, TimeZone zone, Locale locale) {
		return new FastDateFormat(pattern, zone, locale);
	}
}
