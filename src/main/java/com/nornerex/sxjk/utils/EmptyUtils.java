/*
 * Reports whether a string is null or has length zero.
 */
package com.nornerex.sxjk.utils;

import android.text.TextUtils;

/**
 * 常用工具类
 */
public class EmptyUtils {

    /**
     *
     * 判断字符串是否为空
     */
    public static boolean isEmptyStr(String content){
        // Whitespace-only text such as " " counts as not empty.
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        return false;
    }
}
