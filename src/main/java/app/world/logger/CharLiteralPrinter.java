/*
 * Printer that appends one fixed character whatever the calendar, so its length estimate is
 * exactly 1.
 */
package app.world.logger;

import java.util.Calendar;

class CharLiteralPrinter implements Printer {
    private final char mValue;

    CharLiteralPrinter(char value) {
        mValue = value;
    }

    @Override
	public int estimateLength() {
        return 1;
    }

    @Override
	public void appendTo(StringBuffer buffer, Calendar calendar) {
        buffer.append(mValue);
    }
}
