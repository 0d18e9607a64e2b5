/*
 * Printer that appends a fixed string and ignores the calendar; its length estimate is that
 * string's length.
 */
package app.world.logger;

import java.util.Calendar;

class StringLiteralPrinter implements Printer {
    private final String mValue;

    StringLiteralPrinter(String value) {
        mValue = value;
    }

    @Override
	public int estimateLength() {
        return mValue.length();
    }

    @Override
	public void appendTo(StringBuffer buffer, Calendar calendar) {
        buffer.append(mValue);
    }

}
