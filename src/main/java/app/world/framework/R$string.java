/*
 * Holds the generated integer resource constant for the app name string.
 */
package app.world.framework;

public final class R$string {

    public static final int app_name = 0x7f080004;
}
