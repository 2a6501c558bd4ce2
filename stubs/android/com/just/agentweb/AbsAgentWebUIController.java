/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: shows the
 * main-frame error view in place of the page.
 */
package com.just.agentweb;

import android.webkit.WebView;

public abstract class AbsAgentWebUIController {

    public abstract void onMainFrameError(WebView view, int errorCode, String description, String failingUrl);
}
