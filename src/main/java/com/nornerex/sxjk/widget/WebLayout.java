/*
 * Gives AgentWeb a SwipeRefreshLayout wrapping a WebView that fills it. Both are built once in the
 * constructor, and the getters return those same instances.
 */
package com.nornerex.sxjk.widget;

import android.app.Activity;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.just.agentweb.IWebLayout;

/**
 * AgentWeb 使用的布局：可下拉刷新的 WebView
 */
public class WebLayout implements IWebLayout<WebView, SwipeRefreshLayout> {

    private final SwipeRefreshLayout refreshLayout;
    private final WebView webView;

    public WebLayout(Activity activity) {
        refreshLayout = new SwipeRefreshLayout(activity);
        webView = new WebView(activity);
        // MATCH_PARENT on both axes makes the WebView the refresh layout's full-size child.
        refreshLayout.addView(webView, new SwipeRefreshLayout.LayoutParams(SwipeRefreshLayout.LayoutParams.MATCH_PARENT, SwipeRefreshLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public SwipeRefreshLayout getLayout() {
        return refreshLayout;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
