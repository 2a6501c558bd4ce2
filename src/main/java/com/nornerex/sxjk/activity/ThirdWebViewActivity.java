/*
 * Hosts a web page inside the app. initView lays the content out under the status bar and picks
 * the bar color from the "title" extra. initData checks the network, turns the "url" extra into an
 * absolute address, and builds an AgentWeb on a BridgeWebView inside ll_web. After each page load,
 * mWebViewClient injects a JavaScript api object whose height functions call prompt with marker
 * strings, and mWebChromeClient answers those prompts with the status and navigation bar heights.
 * mAgentWeb stays null when initData returns early, which is why onKeyDown and onDestroy check it.
 */
package com.nornerex.sxjk.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AbsAgentWebUIController;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseActivity;
import com.nornerex.sxjk.bridge.AndroidJsBridge;
import com.nornerex.sxjk.utils.DensityUtil;
import com.nornerex.sxjk.utils.NetUtil;
import com.nornerex.sxjk.widget.WebLayout;

/**
 * 功能：html页面
 */

public class ThirdWebViewActivity extends BaseActivity {

    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.ll_no_network)
    LinearLayout ll_no_network;
    /**
     * Starts empty and is only replaced on Lollipop and later, where initView reads the extra.
     */
    private String title = "";
    private BridgeWebView mBridgeWebView;
    protected AgentWeb mAgentWeb;
    protected WebLayout webLayout;

    /**
     * Holds the absolute address once initData has completed it.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_webview;
    }

    @Override
    protected void initListener() {


    }

    @Override
    public void initView() {
        //内容布局延伸到状态栏下方
        Window window = getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar while the
        // insets stay fixed. This is why the page later asks for the bar height.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This flag must be set for setStatusBarColor below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            title = getIntent().getStringExtra("title");
            // A non-empty title picks one of two app colors: an exact match on one title gives
            // colorPrimary, and any other title gives colorMz. With no title the bar becomes
            // transparent over the page.
            if (!TextUtils.isEmpty(title)) {/*判断特定界面改变状态栏颜色*/
                if (title.equals("电子健康卡")) {
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    window.setStatusBarColor(getResources().getColor(R.color.colorMz));
                }

            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
                //指定状态栏的颜色为透明
            }
        }
    }

    @Override
    public void initData() {
        //检查网络
        if (!NetUtil.checkNet(ThirdWebViewActivity.this)) {
            ll_no_network.setVisibility(View.VISIBLE);
            return;
        } else {
            ll_no_network.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        if (intent!=null){
            url = intent.getStringExtra("url");
            // With a missing or empty url nothing loads and mAgentWeb stays null.
            if (TextUtils.isEmpty(url)){
                return;
            }
            //相对路径补全为完整地址
            if (!url.startsWith("http") && !url.startsWith("https")
                    && !url.startsWith("HTTP") && !url.startsWith("HTTPS")){
                url = "http://app.health.example:8080"+url;
            }
        }else {
            return;
        }
        // Start time for the init duration that is logged at the end.
        long t = System.currentTimeMillis();
        webLayout = new WebLayout(this);//创建WebLayout
        SwipeRefreshLayout swipeRefreshLayout = webLayout.getLayout();/*设置webview下拉刷新*/
        swipeRefreshLayout.setEnabled(false); /*禁用下拉刷新功能*/
        // This bridge view is handed to AgentWeb below, so the bridge handlers registered on it
        // serve the loaded page.
        mBridgeWebView = new BridgeWebView(this);

        // The builder sets, in order, the parent and layout params, progress color, both clients,
        // error page, security type, layout, web view and external-app handling. go(url) then
        // starts the load.
        mAgentWeb = AgentWeb.
                with(this).
                setAgentWebParent(ll_web,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT)). // 传入AgentWeb 的父控件
                useDefaultIndicator(Color.parseColor("#1590E3")). // 使用默认的进度条
                setWebChromeClient(mWebChromeClient)./*设置WebChromeClient对象*/
                setWebViewClient(mWebViewClient)./*设置WebViewClient对象*/
                setMainFrameErrorView(R.layout.web_error_page, -1). // 参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).//设置安全类型
                setWebLayout(webLayout)/*传入创建WebLayout*/
                .setWebView(mBridgeWebView)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).//打开其他应用时，弹窗咨询用户是否前往其他应用
                interceptUnkownUrl().           // 拦截找不到相关页面的Scheme 。
                createAgentWeb().   // 创建AgentWeb。
                ready().            // 设置 WebSettings。
                go(url);
        // A wide viewport combined with overview mode fits pages wider than the screen to the
        // screen width.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);

        // 向页面注入名为android的js对象
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidJsBridge(mAgentWeb, this));

        //接收js主动发送来的消息
        mBridgeWebView.registerHandler("sendJsEvent", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("sendJsEvent", "handler = sendJsEvent, data from web = " + data);
            }
        });
        long t2 = System.currentTimeMillis();
        Log.i("Info", "init used time:" + (t2 - t));
    }

    //webview监听函数
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The script defines api and immediately calls both height functions. Each prompt(...)
            // is caught by onJsPrompt in mWebChromeClient, so the marker strings here and there
            // must match exactly. sendAppEvent dispatches a CustomEvent that carries extra as its
            // detail.
            view.evaluateJavascript(""
                            + "var api = {"
                            + "goBack:function(){window.android.goBack();},"
                            + "closeWindow:function(){window.android.closeWindow();},"
                            + "statusBarFrameHeight:function(){prompt('OFCUSTOMWEBVIEWCONTROLLER_Navigation_statusBarFrameHeight');},"
                            + "navigaionBarFrameHeight:function(){prompt('OFCUSTOMWEBVIEWCONTROLLER_Navigation_navigaionBarFrameHeight');},"
                            + "sendJsEvent:function(name,extra){window.android.sendJsEvent(name,extra);},"
                            + "openWindow:function(url){window.android.openWindow(url);},"
                            //sendAppEvent以CustomEvent分发事件，detail为extra
                            + "sendAppEvent:function(name,extra){"
                            + "var event=new CustomEvent(name,"
                            + "{detail:extra});"
                            + "window.addEventListener(name, function(event){});"
                            + "if(window.dispatchEvent){window.dispatchEvent(event);}"
                            + "else{window.fireEvent(event);}},"
                            + "};"
                            + "api.navigaionBarFrameHeight();"
                            + "api.statusBarFrameHeight();",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // The value is the script's result and is only logged.
                            Log.e("webview", "onPageFinished js run return =" + value);
                        }
                    }
            );
            super.onPageFinished(view, url);
        }

        //出错后只重新加载一次
        private boolean reloadedOnError;

        public void onMainFrameError(AbsAgentWebUIController agentWebUIController, WebView view, int errorCode, String description, String failingUrl) {
            //有网络时重新加载一次，再出错或无网络时显示错误页
            if (NetUtil.checkNet(ThirdWebViewActivity.this) && !reloadedOnError) {
                reloadedOnError = true;
                view.reload();
            } else {
                // Passes the error to AgentWeb's UI controller, which is configured in the builder
                // with the web_error_page layout.
                agentWebUIController.onMainFrameError(view, errorCode, description, failingUrl);
            }
        }
    };
    //处理js的prompt和alert
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
            if (message.equals("OFCUSTOMWEBVIEWCONTROLLER_Navigation_statusBarFrameHeight")) {
                int height = 0;
                Resources resources = getBaseContext().getResources();
                // getIdentifier returns 0 when the system has no such resource, which leaves
                // height at 0.
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    height = resources.getDimensionPixelSize(resourceId);
                }
                // The pixel height goes through DensityUtil.px2dip and is returned as text as
                // prompt's value. Returning true stops the default prompt dialog.
                result.confirm(DensityUtil.px2dip(getBaseContext(), height) + "");
                return true;
            } else if (message.equals("OFCUSTOMWEBVIEWCONTROLLER_Navigation_navigaionBarFrameHeight")) {
                int height = 0;
                Resources resources = getBaseContext().getResources();
                // The navigation height is reported only when the system bool exists and says a
                // navigation bar is shown; otherwise 0 is returned.
                int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
                if (id != 0 && resources.getBoolean(id)) {
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    height = resources.getDimensionPixelSize(resourceId);
                }
                result.confirm(DensityUtil.px2dip(getBaseContext(), height) + "");
                return true;
            }
            // Any other prompt keeps the default handling.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ThirdWebViewActivity.this);
            builder.setTitle("提示：");
            builder.setMessage(message);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setCancelable(true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                }
            });
            dialog.setOnCancelListener((dialog1) -> {//当对话框被取消时，会回调改方法

            });
            //对话框关闭后页面继续执行；返回true表示已处理，不再弹出默认对话框
            dialog.setOnDismissListener((dialog1) -> result.confirm());
            // Cancelling through Back or an outside touch also ends in dismiss, so every way of
            // closing the dialog confirms the result once.
            dialog.show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets each key first; only keys it does not consume reach the default activity
        // handling.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when initData returned before building the web view.
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

    }
}
