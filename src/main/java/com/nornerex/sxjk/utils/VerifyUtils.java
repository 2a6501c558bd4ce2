/*
 * Both checks return false for null or empty text before any regex runs.
 */
package com.nornerex.sxjk.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验工具类
 */
public class VerifyUtils {

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNumber(String mobile) {
        return !TextUtils.isEmpty(mobile) && Pattern.matches("^1\\d{10}$", mobile);
    }

    /**
     * 密码：6-16 位，须同时含有字母和数字
     */
    public static boolean isPassWord(String password) {
        // The lookaheads need at least one digit and one ASCII letter, and any symbol fails:
        // "abc123" passes, "abcdef" does not.
        return !TextUtils.isEmpty(password) && Pattern.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}$", password);
    }
}
