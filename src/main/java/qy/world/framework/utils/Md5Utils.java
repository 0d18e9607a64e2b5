/*
 * Hashes with MD5 and renders each digest byte as two lowercase hex digits, 32 characters in all.
 * Any exception, such as a null string or a missing file, is caught and returned as null.
 */
package qy.world.framework.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Lowercase hex MD5 of a string's UTF-8 bytes or of a file; null on error.
 */
public final class Md5Utils {

    public static String getMd5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            // Reads 8 KB at a time until read returns -1 at end of stream, feeding the digest only
            // the n bytes actually read.
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
            return hex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String fileMd5(String path) {
        return getFileMd5(path);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // A byte is formatted as unsigned, so -1 gives ff and 10 gives 0a.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
