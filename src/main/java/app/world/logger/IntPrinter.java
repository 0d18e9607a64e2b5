/*
 * A Printer that can also write a given int directly, without a calendar.
 */
package app.world.logger;

interface IntPrinter extends Printer {
    void appendInt(StringBuffer buffer, int value);
}
