/*
 * Prints one Calendar field as a decimal number, zero-padded to at least mMinDigits digits.
 */
package app.world.logger;

import java.util.Calendar;

class NumberPrinter implements IntPrinter {
    private final int mField;
    /** Minimum number of digits to print. */
    private final int mMinDigits;
    
    NumberPrinter(int field, int minDigits) {
        if (minDigits < 3) {
            throw new IllegalArgumentException();
        }
        mField = field;
        mMinDigits = minDigits;
    }

    @Override
	public int estimateLength() {
        return 4;
    }

    @Override
	public void appendTo(StringBuffer buffer, Calendar calendar) {
        appendInt(buffer, calendar.get(mField));
    }

    @Override
	final public void appendInt(StringBuffer buffer, int value) {

        // Fast path for small values: it pads mMinDigits minus 2 zeros, then writes two digits.
        // For example, width 4 and value 7 give two zeros, then '0' and '7', so "0007".
        if (value < 100) {
            // values below 100: pad, then write both digits directly
            for (int i = mMinDigits; --i >= 2;) {
                buffer.append('0');
            }
            buffer.append((char)(value / 10 + '0'));
            buffer.append((char)(value % 10 + '0'));
            return;
        }

        int digits;

        // Digit count used for padding. With width 4, 123 gets one zero and becomes "0123", while
        // 12345 gets none.
        if (value < 1000) {
            digits = 3;
        } else {
            digits = Integer.toString(value).length();
        }

        for (int i = mMinDigits; --i >= digits;) {
            buffer.append('0');
        }

        buffer.append(Integer.toString(value));
    }
}
