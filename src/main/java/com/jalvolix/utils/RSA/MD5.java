/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 uppercase
 * hexadecimal characters.
 */
package com.jalvolix.utils.RSA;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（密码在发送前取 MD5）
 */
public class MD5 {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * 字符串（UTF-8）的 MD5，32 位大写十六进制
     */
    public static String GetMD5Code(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // High nibble first; the shift keeps the sign, so & 0x0f masks it off: byte 0xA7
                // (-89) gives 'A' and then '7'.
                out[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX_DIGITS[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}
