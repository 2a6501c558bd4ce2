/*
 * Starts an activity with optional extras, clearing any activities above an existing instance of
 * the target.
 */
package com.nornerex.sxjk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转工具类
 */
public class IntentUtils {

    /**
     * 跳转页面及结束之前的页面
     *
     * @param context
     * @param extras
     * @param to
     */
    public static void startActivityClearTop(Context context, Bundle extras,
                                             Class<?> to) {
        // Null extras are skipped, so the target gets an intent with no bundle.
        Intent intent = new Intent(context, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // NEW_TASK lets a non-Activity context start it; CLEAR_TOP finishes activities stacked
        // above an existing target instance. setFlags replaces any earlier flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity context, Bundle extras,
                                              Class<?> to, int requestCode) {
        Intent intent = new Intent(context, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        //新任务中启动会立即返回取消的结果，所以这里不加FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The result comes back through requestCode in the calling activity's onActivityResult.
        context.startActivityForResult(intent, requestCode);
    }
}
