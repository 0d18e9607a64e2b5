/*
 * One piece of a date format: a length hint, plus appending its text for a given calendar.
 */
package app.world.logger;

import java.util.Calendar;

interface Printer { 
    public int estimateLength();
    public void appendTo(StringBuffer buffer, Calendar calendar);
}
