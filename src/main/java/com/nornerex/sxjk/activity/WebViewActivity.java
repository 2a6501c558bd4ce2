/*
 * Shows a web page named by the launching Intent's "title" and "url" extras inside an AgentWeb
 * view, with a no-network panel, a pull-to-refresh layout and a RoundProgress shown while loading.
 * initData builds AgentWeb once and wires in mWebViewClient and mWebChromeClient. The chrome
 * client clears the refresh spinner and the RoundProgress when progress reaches 100, and the
 * refresh listener re-checks the network before reloading. The toolbar back button and the back
 * key first step back through the page history and leave the activity only when none is left. The
 * pause, resume and destroy callbacks are passed on to AgentWeb whenever it was built.
 */
package com.nornerex.sxjk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseActivity;
import com.nornerex.sxjk.utils.NetUtil;
import com.nornerex.sxjk.widget.RoundProgress;
import com.nornerex.sxjk.widget.WebLayout;

/**
 * 功能模块：网页展示
 **/

public class WebViewActivity extends BaseActivity {
    /**
     * WebViewActivity_ViewBinding fills these four fields from the view tree and sets them back to
     * null in unbind.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.ll_no_network)
    LinearLayout ll_no_network;

    /**
     * This field is not bound from the layout; initData takes it from webLayout. It stays null
     * when the device is offline at launch or the url is empty, which is why the chrome client and
     * onDestroy check it first.
     */
    SwipeRefreshLayout sr_refresh;
    /**
     * This stays null until initData builds it, and that step is skipped when offline or when the
     * url is empty. Every later use checks it for null for that reason.
     */
    protected AgentWeb mAgentWeb;
    private String title = "";
    /**
     * Both fields are overwritten from the Intent extras, and url may also get a server prefix in
     * initData.
     */
    private String url = "";
    protected WebLayout webLayout;

    /**
     * Each load with a non-empty url makes a new one; onDestroy dismisses it.
     */
    private RoundProgress rp_stroke;

    @Override
    public void initView() {
        // The arrow is made visible here; onClickEvent then uses it to step back through the page
        // history.
        iv_toolbar_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
            tv_toolbar_title.setText(title);
            // Offline at launch, the no-network panel is shown and the method returns before
            // AgentWeb is built. mAgentWeb, sr_refresh and webLayout then stay null, and no
            // refresh listener is ever attached.
            if (!NetUtil.checkNet(WebViewActivity.this)){
                ll_no_network.setVisibility(View.VISIBLE);
                return;
            }
            ll_no_network.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(url)) {
                // A url that does not start with "http" or "HTTP" is treated as a path and
                // prefixed with the fixed server base, so "/a/b" becomes that base followed by
                // "/a/b". The test is case-sensitive, so a mixed-case scheme such as "Http" is
                // also prefixed.
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("HTTP") && !url.startsWith("HTTPS")) {
                    url = "http://portal.example:8080" + url;
                }
                // The RoundProgress is shown before loading starts, and onProgressChanged
                // dismisses it at 100.
                rp_stroke = new RoundProgress(WebViewActivity.this, R.style.CustomDialog);
                rp_stroke.show();
                long start = System.currentTimeMillis();
                webLayout = new WebLayout(WebViewActivity.this);
                // AgentWeb is built into ll_web using the clients below, the web_error_page layout
                // for main-frame errors and webLayout as the wrapper. go(url) then starts the
                // load.
                mAgentWeb = AgentWeb.with(WebViewActivity.this)//传入Activity
                        .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                        .useDefaultIndicator(0)// 使用默认进度条
                        .setWebChromeClient(mWebChromeClient)
                        .setWebViewClient(mWebViewClient)
                        .setMainFrameErrorView(R.layout.web_error_page, -1)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .setWebLayout(webLayout)
                        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                        .interceptUnkownUrl() //拦截未知url
                        .createAgentWeb()//创建AgentWeb。
                        .ready()
                        .go(url);
                // With a wide viewport and overview mode, a page laid out for a wider screen is
                // scaled down to fit the view's width.
                final WebSettings settings = mAgentWeb.getAgentWebSettings().getWebSettings();
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                // The logged time is the milliseconds spent building AgentWeb and applying the
                // settings.
                long useTime = System.currentTimeMillis() - start;
                Log.i("Info", "init used time:" + useTime);

                // The SwipeRefreshLayout is fetched from webLayout only after AgentWeb has been
                // created with that layout.
                sr_refresh = webLayout.getLayout();
                // For the exact title "预约挂号", pull-to-refresh is switched off, but the page still
                // loads. The spinner is still configured below.
                if (title.equals("预约挂号")) {
                    sr_refresh.setEnabled(false);
                }
                sr_refresh.setRefreshing(false);
                sr_refresh.setColorSchemeColors(Color.rgb(47, 223, 189));
                // The spinner scales in, starts 20 px above the top and comes to rest 100 px down.
                sr_refresh.setProgressViewOffset(true, -20, 100);
                sr_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // When the device goes offline before a refresh, no load will finish to
                        // trigger onProgressChanged. Both indicators are therefore stopped here by
                        // hand.
                        if (!NetUtil.checkNet(WebViewActivity.this)) {
                            ll_no_network.setVisibility(View.VISIBLE);
                            sr_refresh.setRefreshing(false);
                            if (rp_stroke != null&&rp_stroke.isShowing()){
                                rp_stroke.dismiss();
                            }
                            return;
                        }
                        ll_no_network.setVisibility(View.GONE);
                        if (mAgentWeb != null) {
                            sr_refresh.setRefreshing(true);
                            if (rp_stroke != null&&!rp_stroke.isShowing()){
                                rp_stroke.show();
                            }
                            // After the reload, onProgressChanged clears the spinner and the
                            // RoundProgress again once progress reaches 100.
                            mAgentWeb.getUrlLoader().reload();
                        }
                    }
                });
            }
        }
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClickEvent(View view) {
        if (view.getId() == R.id.iv_toolbar_left) {
            // Without AgentWeb (offline or empty url) the button simply closes the activity.
            // Otherwise back() returns false once there is no page history left, and only then
            // does the activity finish.
            if (mAgentWeb == null) {
                finish();
            } else {
                if (!mAgentWeb.back()) {
                    finish();
                }
            }
        }
    }

    /**
     * Most overrides only call super. This client's own behavior is the onPageStarted log, the
     * single retry in onMainFrameError and the cancel in onReceivedSslError.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        // This flag is set once and never cleared, so only one automatic reload is tried for the
        // life of this client.
        private boolean reloadedOnError;

        // While online, the first failed main frame is reloaded once; a second failure, or any
        // failure offline, shows AgentWeb's error view.
        public void onMainFrameError(AbsAgentWebUIController agentWebUIController, WebView view, int errorCode, String description, String failingUrl) {
            if (NetUtil.checkNet(WebViewActivity.this) && !reloadedOnError) {
                reloadedOnError = true;
                view.reload();
            } else {
                // AgentWeb's UI controller shows the web_error_page layout that initData
                // configured for main-frame errors.
                agentWebUIController.onMainFrameError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler stops the request for any SSL certificate error instead of
            // letting it proceed.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only full completion clears the indicators. Both fields are checked for null before
            // they are used.
            if (newProgress == 100) {
                if (sr_refresh != null) {
                    sr_refresh.setRefreshing(false);
                }
                if (rp_stroke != null) {
                    rp_stroke.dismiss();
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb can go back in the page history it consumes the key. Otherwise the
        // activity's default key handling runs.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused together with the activity, and onResume below undoes this.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sr_refresh != null) {
            sr_refresh.setRefreshing(false);
        }
        // The RoundProgress is dismissed here so it is not left showing after the activity is
        // gone.
        if (rp_stroke != null) {
            rp_stroke.dismiss();
        }
        // The web cache is cleared while the WebView still exists, before AgentWeb's lifecycle
        // onDestroy tears it down.
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that WebViewActivity_ViewBinding looks up.
        return R.layout.activity_new_webview;
    }

}
