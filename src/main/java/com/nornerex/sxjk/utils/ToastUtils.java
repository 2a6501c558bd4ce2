/*
 * Shows short or long toasts with the application context, unless init switched them off or the
 * message is null. The int overload resolves a string resource first.
 */
package com.nornerex.sxjk.utils;

import android.widget.Toast;

import com.nornerex.sxjk.BaseApplication;

/**
 * Toast 工具类，使用 Application 的 context
 */
public class ToastUtils {

    /**
     * On by default, so toasts show until init(false) is called.
     */
    private static boolean isShow = true;

    public static void init(boolean show) {
        isShow = show;
    }

    public static void showShortToast(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        show(BaseApplication.getAppContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence message, int duration) {
        if (isShow && message != null) {
            Toast.makeText(BaseApplication.getAppContext(), message, duration).show();
        }
    }
}
