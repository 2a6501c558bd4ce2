/*
 * Keeps the Application instance in a static field once the process starts, so code without its
 * own Context can reach it, and initialises ToastUtils.
 */
package com.nornerex.sxjk;

import android.app.Application;
import android.content.Context;

import com.nornerex.sxjk.utils.ToastUtils;

public class BaseApplication extends Application {

    //声明一个context上下文
    public static Context sAppContext;


    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
        ToastUtils.init(true);
    }

    //获取到上下文的使用方法
    public static Context getAppContext() {
        return sAppContext;
    }

}
