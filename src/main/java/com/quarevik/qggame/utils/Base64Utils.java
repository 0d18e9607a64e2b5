/*
 * Turns strings and byte arrays into standard Base64 text with '=' padding. encodeString converts
 * the text to UTF-8 bytes, passes them to encodeBytes, and reads the ASCII result back as a
 * string. encodeBytes handles the full three-byte groups in its loop, then the one or two leftover
 * bytes after it.
 */
package com.quarevik.qggame.utils;

import java.io.UnsupportedEncodingException;

import app.world.logger.Logger;

public class Base64Utils {

	/**
	 * Indexes 0 to 63 are the Base64 alphabet. Every lookup masks with 0x3f, so index 64 is never
	 * read, and padding is written as a literal '=' instead.
	 */
	private static final byte[] ENCODE_TABLE = new byte[] {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
		'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
		'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
		'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
		'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
		'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
		'w', 'x', 'y', 'z', '0', '1', '2', '3', 
		'4', '5', '6', '7', '8', '9', '+', '/', '='
	};
	
    /**
     * Maps an ASCII code to its 6-bit value, or to -1 for any character outside the alphabet,
     * including '='.
     */
    private static final byte[] DECODE_TABLE;
    static {
        DECODE_TABLE = new byte[128];
        for (int i = 0; i < 128; i++)
            DECODE_TABLE[i] = -1;
        for (int i = 'A'; i <= 'Z'; i++)
            DECODE_TABLE[i] = (byte)(i - 'A');
        for (int i = 'a'; i <= 'z'; i++)
            DECODE_TABLE[i] = (byte)(i - 'a' + 26);
        for (int i = '0'; i <= '9'; i++)
            DECODE_TABLE[i] = (byte)(i - '0' + 52);
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
    }

    public static String encodeString(String s) {
    	// Stays an empty string if UTF-8 is reported unsupported, so callers get "" rather than
    	// null.
    	String result = new String();
    	try {
			byte[] temp = encodeBytes(s.getBytes("utf-8"));
			result = new String(temp, "utf-8");
		} catch (UnsupportedEncodingException e) {
			Logger.error("base64 encode error.", e);
		}
		return result;
    }
    
    public static byte[] encodeBytes(byte[] buf) {
    	// Output is four characters per started three-byte group. For example, 5 bytes give padNum
    	// 2 and (1+1)*4 = 8 characters, and empty input gives an empty array.
    	int padNum = buf.length%3;
        byte[] enc = null;
        if (padNum == 0)
        	enc = new byte[buf.length*4/3];
        else
        	enc = new byte[(buf.length/3 + 1)*4];
        int idx = 0;
        for (int i = 0;i<buf.length-padNum;i+=3) {
        	int a1 = buf[i] & 0xff;
            int a2 = buf[i + 1] & 0xff;
            int a3 = buf[i + 2] & 0xff;
            enc[idx++] = ENCODE_TABLE[(a1 >>> 2) & 0x3f];
            enc[idx++] = ENCODE_TABLE[((a1 << 4) | (a2 >>> 4)) & 0x3f];
            enc[idx++] = ENCODE_TABLE[((a2 << 2) | (a3 >>> 6)) & 0x3f];
            enc[idx++] = ENCODE_TABLE[a3 & 0x3f];	
        }
        
        switch (padNum) {
        case 1:
        	int a1 = buf[buf.length - 1] & 0xff;
        	enc[enc.length-4] = ENCODE_TABLE[(a1 >>> 2) & 0x3f];
        	enc[enc.length-3] = ENCODE_TABLE[(a1 << 4) &0x3f];
        	enc[enc.length-2] = '=';
        	enc[enc.length-1] = '=';
        	break;
        // Example: "Ma" (bytes 77, 97) yields indices 19, 22 and 4, which encode as "TWE=".
        case 2:
        	a1 = buf[buf.length-2] & 0xff;
        	int a2 = buf[buf.length-1] & 0xff;
            enc[enc.length-4] = ENCODE_TABLE[(a1 >>> 2) & 0x3f];
            enc[enc.length-3] = ENCODE_TABLE[((a1 << 4) | (a2 >>> 4)) &0x3f];
            enc[enc.length-2] = ENCODE_TABLE[(a2 << 2) &0x3f];
            enc[enc.length-1] = '=';
        	break;
        }
        return enc;
    }
}
