/*
 * Hashes the text's bytes in the named charset with MD5 and formats the 16-byte digest as 32
 * lower-case hex digits. An unknown charset surfaces as IllegalStateException.
 */
package com.callaria.superclass.base.utils;

import java.security.MessageDigest;

public final class MD5Util {
    private MD5Util() {
    }

    /** Lower-case hex MD5 of the text in the given charset. */
    public static String MD5Encode(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking makes the byte unsigned and %02x pads it to two digits: -1 gives "ff",
                // 10 gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
