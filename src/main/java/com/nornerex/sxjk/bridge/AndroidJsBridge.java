/*
 * Exposes four methods to page scripts. Each posts its work to the activity's main thread: going
 * back or closing the page, calling back into the page script, or opening a URL in a new
 * ThirdWebViewActivity.
 */
package com.nornerex.sxjk.bridge;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.nornerex.sxjk.activity.ThirdWebViewActivity;

import org.json.JSONObject;

/**
 * 注入网页的 android 对象：网页通过 window.android 调用这些方法。
 * 这些方法在 WebView 的 JS 线程上被调用，界面操作切回主线程执行。
 */
public class AndroidJsBridge {

    private final AgentWeb agentWeb;
    private final Activity activity;

    public AndroidJsBridge(AgentWeb agentWeb, Activity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    /**
     * 网页后退一步，没有可后退的页面时关闭当前页
     */
    @JavascriptInterface
    public void goBack() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // back() returns false when there is no page to go back to, and only then the
                // activity closes.
                if (!agentWeb.back()) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * 关闭当前页
     */
    @JavascriptInterface
    public void closeWindow() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /**
     * 把事件以 CustomEvent（detail 为 extra）派发回网页的 window
     */
    @JavascriptInterface
    public void sendJsEvent(final String name, final String extra) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // JSONObject.quote turns each value into a quoted, escaped JS string, so name
                // "login" and extra {"a":1} give api.sendAppEvent("login","{\"a\":1}"); the result
                // callback is null, so any return value is dropped.
                agentWeb.getWebCreator().getWebView().evaluateJavascript("api.sendAppEvent("
                        + JSONObject.quote(name) + "," + JSONObject.quote(extra) + ");", null);
            }
        });
    }

    /**
     * 在新页面中打开网址，标题沿用当前页
     */
    @JavascriptInterface
    public void openWindow(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, ThirdWebViewActivity.class);
                // The title is copied from the intent that opened this page.
                intent.putExtra("title", activity.getIntent().getStringExtra("title"));
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
        });
    }
}
