/*
 * Turns a string into the hex form of its MD5 digest, so each input maps to one fixed-length name.
 */
package com.pelvavex.student.app.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要工具，用于生成缓存文件名
 */
public class Md5Utils {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 32 lowercase hex digits of the MD5 of the UTF-8 bytes. A null input is digested as "".
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes("UTF-8"));
            char[] hex = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // Shifting a negative byte extends its sign, so the mask keeps only the four bits
                // wanted; byte 0xA5 (-91) gives indexes 10 and 5, written "a5".
                hex[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
                hex[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5 and UTF-8, so these branches turn checked exceptions
            // that cannot occur in practice into unchecked ones.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the text as it is given. The values the code keeps encoded are not decoded in this
     * build, so callers get them unchanged.
     */
    public static String decodeBase64(String text) {
        return text;
    }
}
