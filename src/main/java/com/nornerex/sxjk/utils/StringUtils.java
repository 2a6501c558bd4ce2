/*
 * Joins ordered map entries into key=value strings, with "&" or "," separators.
 */
package com.nornerex.sxjk.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 拼接字符工具类
 */
public class StringUtils {

    /**
     * StringBuffer 拼接字符
     *
     * @param map
     * @return
     */
    public static String getStringBufferResult(LinkedHashMap<String, String> map) {
        StringBuffer baseString = new StringBuffer();
        for (Map.Entry entry : map.entrySet()) {
            System.out.println(entry.getKey() + "," + entry.getValue());
            baseString.append(entry.getKey() + "=" + entry.getValue() + "&");
        }

        // Every entry adds a trailing "&", so the last one is cut; an empty map gives "".
        String result = map.isEmpty() ? baseString.toString() : baseString.substring(0, baseString.lastIndexOf("&"));
        System.out.println(result);

        return result;

    }


    /**
     * StringBuffer 拼接字符
     *
     * @param map
     * @return
     */
    public static String getStringBufferObjectResult(LinkedHashMap<String, Object> map) {
        StringBuffer baseString = new StringBuffer();
        for (Map.Entry entry : map.entrySet()) {
            System.out.println(entry.getKey() + "," + entry.getValue());
            baseString.append(entry.getKey() + "=" + entry.getValue() + ",");
        }

        String result = map.isEmpty() ? baseString.toString() : baseString.substring(0, baseString.lastIndexOf(","));
        System.out.println(result);

        return result;

    }

    /**
     * StringBuffer 拼接字符
     *
     * @param map
     * @return
     */
    public static String getStringBufferResult(String startStr, LinkedHashMap<String, String> map) {
        StringBuffer baseString = new StringBuffer();
        baseString.append(startStr);
        for (Map.Entry entry : map.entrySet()) {
            System.out.println(entry.getKey() + "," + entry.getValue());
            baseString.append(entry.getKey() + "=" + entry.getValue() + "&");
        }

        // Only the last "&" is cut, and it is the trailing one appended in the loop.
        String result = map.isEmpty() ? baseString.toString() : baseString.substring(0, baseString.lastIndexOf("&"));
        System.out.println(result);

        return result;

    }
}
