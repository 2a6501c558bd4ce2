/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters.
 */
package com.nornerex.sxjk.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5加密工具类
 */
public class Md5Utils {

    /**
     * MD5加密
     *
     * @param str
     * @return
     */
    public static String md5(String str) {
        String resultString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The bytes use the platform default charset, so non-ASCII input can hash differently
            // across platforms; null input throws NullPointerException.
            md.update(str.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Java bytes are signed: -1 becomes 255 and prints "ff".
                if (i < 0) {
                    i += 256;
                }
                // Pads single-digit values so each byte takes two characters: 10 becomes "0a".
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            resultString = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            // The message is printed and an empty string is returned.
            System.out.println(e);
        }
        return resultString;
    }
}
