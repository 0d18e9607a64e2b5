/*
 * True only when external storage is mounted for reading and writing; a read-only mount gives
 * false.
 */
package qy.world.framework.utils;

import android.os.Environment;

public final class SdCardUtils {

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
