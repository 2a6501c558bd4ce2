/*
 * Encrypts a string with AES under a fixed built-in key and returns the ciphertext as Base64 text.
 */
package com.nornerex.sxjk.utils;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /***
     * 加密
     *
     * @param content
     */
    public static String encrypt(String content) {
        String result = null;
        // Null or empty input comes back unchanged, so callers may get null back for null input.
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            byte[] enCodeByte = encrypt("REPLACE_ME_KEY16", content);
            // Base64.DEFAULT inserts line breaks and ends with a newline, so the text carries "\n"
            // characters.
            result = new String(Base64.encode(enCodeByte, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null when encryption throws, after the stack trace is printed.
        return result;
    }


    //加密
    private static byte[] encrypt(String key, String content) throws Exception {
        // The key bytes come from the platform default charset and must be 16, 24 or 32 bytes
        // long, or init throws.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES/CBC/PKCS5PADDING");
        // Plain "AES" leaves mode and padding to the provider's defaults; decrypt uses the same
        // transformation, so the two stay compatible.
        Cipher cipher = Cipher.getInstance("AES");// 创建密码器
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);// 初始化
        byte[] result = cipher.doFinal(content.getBytes("UTF-8"));

        return result; // 加密
    }

    //解密
    private byte[] decrypt(byte[] content, String key) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES/CBC/PKCS5PADDING");
        Cipher cipher = Cipher.getInstance("AES");// 创建密码器
        cipher.init(Cipher.DECRYPT_MODE, keySpec);// 初始化
        byte[] result = cipher.doFinal(content);
        return result; // 解密
    }
}
