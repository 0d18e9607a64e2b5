/*
 * Null-safe file existence and deletion by path: a null path gives false, and the two extra
 * existence checks just call exists.
 */
package qy.world.framework.utils;

import java.io.File;

public final class FileUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
