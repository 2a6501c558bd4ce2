/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: the web
 * view client that reports a failed main frame through onMainFrameError and keeps unknown url
 * schemes out of the web view.
 */
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    AbsAgentWebUIController uiController;
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!interceptUnknownUrl || url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        return !(lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("file:")
                || lower.startsWith("about:") || lower.startsWith("javascript:") || lower.startsWith("data:"));
    }

    /**
     * Only this API 23 overload reports main-frame errors here; the library also reacts to the
     * older onReceivedError(view, errorCode, description, failingUrl) callback.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            onMainFrameError(uiController, view, error.getErrorCode(), String.valueOf(error.getDescription()),
                    request.getUrl().toString());
        }
    }

    public void onMainFrameError(AbsAgentWebUIController agentWebUIController, WebView view, int errorCode,
                                 String description, String failingUrl) {
        if (agentWebUIController != null) {
            agentWebUIController.onMainFrameError(view, errorCode, description, failingUrl);
        }
    }
}
