/*
 * Reads and writes single values in one private preferences file. put and get choose the typed
 * call from the runtime type of the value or the default; any other type is stored as its toString
 * text. clear empties the whole file.
 */
package com.nornerex.sxjk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类：按值或默认值的类型存取
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types, such as Double, are read back as strings; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but reads in memory see the new value at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Here the default must be a String or null. Reading a key with a default of another type
        // than the one stored throws ClassCastException, for example an Integer stored and then
        // read with a Long default.
        String value = sp.getString(key, (String) defaultValue);
        // A missing key with a null default returns null.
        return value == null ? defaultValue : value;
    }

    public static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }
}
