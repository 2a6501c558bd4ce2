/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: a layout
 * that holds the web view AgentWeb loads into.
 */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {

    V getLayout();

    T getWebView();
}
