/*
 * Form-encodes text as UTF-8 for a URL and returns empty for null. For example, a space becomes
 * '+' and "中" becomes %E4%B8%AD.
 */
package com.nornerex.sxjk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL 编码工具类（UTF-8）
 */
public class UrlEncodeUtils {

    public static String getUrlEncoderResult(String content) {
        if (content == null) {
            return "";
        }
        try {
            return URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
