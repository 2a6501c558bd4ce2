/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: builds a
 * web view (or takes the given one) into the given parent, with a progress indicator, the given
 * clients, an error view for failed main frames, and JavaScript objects; then loads the url.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Builder builder;
    private final WebView webView;
    private final FrameLayout frame;
    private View errorView;

    private AgentWeb(Builder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        WebView given = builder.webView;
        IWebLayout layout = builder.webLayout;
        webView = given != null ? given : layout != null ? layout.getWebView() : new WebView(activity);
        View content = webView;
        if (layout != null) {
            ViewGroup group = layout.getLayout();
            if (given != null) {
                group.removeView(layout.getWebView());
                group.addView(given, new ViewGroup.LayoutParams(-1, -1));
            }
            content = group;
        }
        frame = new FrameLayout(activity);
        frame.addView(content, new FrameLayout.LayoutParams(-1, -1));
        // The color only switches the bar on, and the bar moves only through a client passed to
        // setWebChromeClient; the library paints its indicator in that color and drives it itself.
        if (builder.indicatorColor != null) {
            ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, 6));
            if (builder.chromeClient != null) builder.chromeClient.indicator = indicator;
        }
        builder.parent.addView(frame, builder.parentParams);
        // The error view and url interception are wired only through a client passed to
        // setWebViewClient, while the library always installs its own web client, so they work
        // without one.
        if (builder.webViewClient != null) {
            builder.webViewClient.interceptUnknownUrl = builder.interceptUnknownUrl;
            builder.webViewClient.uiController = new AbsAgentWebUIController() {
                @Override
                public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
                    showErrorView();
                }
            };
            webView.setWebViewClient(builder.webViewClient);
        }
        if (builder.chromeClient != null) webView.setWebChromeClient(builder.chromeClient);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    private void showErrorView() {
        if (builder.errorLayout == 0) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(webView.getContext()).inflate(builder.errorLayout, frame, false);
            View refresh = builder.errorClickId == -1 ? errorView : errorView.findViewById(builder.errorClickId);
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                }
            });
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    /** Steps back in the page history; false when there is nothing to step back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) frame.getParent();
            if (parent != null) parent.removeView(frame);
            webView.destroy();
        }
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            if (errorView != null) errorView.setVisibility(View.GONE);
            webView.loadUrl(url);
        }

        public void reload() {
            if (errorView != null) errorView.setVisibility(View.GONE);
            webView.reload();
        }
    }

    public class JsInterfaceHolder {
        /**
         * Adds the object to the page under the name. A strict check refuses an object that has no
         * method marked @JavascriptInterface, since the page could reach none of it.
         */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (builder.securityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
                throw new IllegalArgumentException(object.getClass().getName() + " has no @JavascriptInterface method");
            }
            webView.addJavascriptInterface(object, name);
            return this;
        }

        private boolean hasJavascriptInterface(Object object) {
            for (Method method : object.getClass().getMethods()) {
                if (method.isAnnotationPresent(JavascriptInterface.class)) return true;
            }
            return false;
        }
    }

    /** The builder chain, from with() to go(url). */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams parentParams;
        private Integer indicatorColor;
        private WebChromeClient chromeClient;
        private WebViewClient webViewClient;
        private int errorLayout;
        private int errorClickId = -1;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private IWebLayout webLayout;
        private WebView webView;
        private boolean interceptUnknownUrl;
        private AgentWeb agentWeb;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.parentParams = params != null ? params : new LinearLayout.LayoutParams(-1, -1);
            return this;
        }

        public Builder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public Builder setWebLayout(IWebLayout layout) {
            webLayout = layout;
            return this;
        }

        public Builder setWebView(WebView view) {
            webView = view;
            return this;
        }

        /** Other apps are never opened from the page here, so every way ends the same. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        /**
         * Returns the Builder, where the library's createAgentWeb returns a PreAgentWeb that
         * carries ready and go.
         */
        public Builder createAgentWeb() {
            agentWeb = new AgentWeb(this);
            return this;
        }

        /** Applies the default web settings. */
        public Builder ready() {
            // Sets only these three settings, where the library's ready applies a wider set of
            // defaults.
            WebSettings settings = agentWeb.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setSupportZoom(true);
            return this;
        }

        /**
         * Loads without any settings applied when ready() was not called, whereas the library's go
         * calls ready() first.
         */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) agentWeb.getUrlLoader().loadUrl(url);
            return agentWeb;
        }
    }
}
