/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry here serves: a
 * web view whose page calls WebViewJavascriptBridge.callHandler(name, data, callbackId); the
 * handler registered under that name answers through window.WebViewJavascriptBridge.onCallBack.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    /**
     * Unlike the library, this stub has no AttributeSet constructor, so a layout can't inflate it,
     * and the page calls in through this added object rather than through URL-borne messages.
     */
    public BridgeWebView(Context context) {
        super(context);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callHandler(final String name, final String data, final String callbackId) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(name, data, callbackId);
                    }
                });
            }
        }, "WebViewJavascriptBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    void dispatch(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) return;
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                evaluateJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge.onCallBack("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")", null);
            }
        });
    }
}
