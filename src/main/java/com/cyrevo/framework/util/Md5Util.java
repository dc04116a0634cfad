/*
 * Hashes the text's UTF-8 bytes with MD5 and writes each byte as two hex digits.
 */
package com.cyrevo.framework.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a text (UTF-8), as 32 lower-case hex digits.
 */
public class Md5Util {

    public static String getMd5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // High nibble first, then low, each masked to 0-15 so negative bytes work. 0x0A
                // gives "0a" and -1 (0xFF) gives "ff", and the kept leading zero holds the length
                // at 32.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
