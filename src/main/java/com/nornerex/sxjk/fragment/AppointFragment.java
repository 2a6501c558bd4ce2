/*
 * Shows an appointment web page inside the fragment. The toolbar title comes from the fragment
 * arguments. On lazy load the fragment either shows a no-network panel or builds an encrypted
 * query code and opens the page in an AgentWeb view placed in ll_web. A round progress dialog
 * covers loading until the chrome client reports 100 percent or the view is destroyed. The toolbar
 * arrow and the device back key both step back through web history and show a tip when no earlier
 * page exists. Resume, pause and destroy are passed to the web lifecycle only once mAgentWeb
 * exists.
 */
package com.nornerex.sxjk.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.nornerex.sxjk.base.BaseFragment;
import com.nornerex.sxjk.utils.AesUtils;
import com.nornerex.sxjk.utils.EmptyUtils;
import com.nornerex.sxjk.utils.NetUtil;
import com.nornerex.sxjk.utils.SPUtils;
import com.nornerex.sxjk.utils.ToastUtils;
import com.nornerex.sxjk.utils.UrlEncodeUtils;
import com.nornerex.sxjk.widget.RoundProgress;
import com.nornerex.sxjk.widget.WebLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppointFragment extends BaseFragment {


    private static final String TAG = "AppointFragment";

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @BindView(R.id.ll_web)
    LinearLayout ll_web;

    @BindView(R.id.ll_no_network)
    LinearLayout ll_no_network;


    /**
     * Loading dialog created anew by each loadAppoint call; it stays null until the first load, so
     * every dismiss call checks for null first.
     */
    private RoundProgress rp_stroke;

    /**
     * Stays null until loadAppoint runs, which happens only after the network check passes; the
     * click handler and lifecycle overrides therefore test for null before use.
     */
    protected AgentWeb mAgentWeb;
    protected WebLayout webLayout;
    /**
     * Refresh container taken from webLayout; initView disables it, so pull-to-refresh gestures
     * have no effect on the page.
     */
    SwipeRefreshLayout sr_refresh;
    /**
     * Full page address built by loadAppoint; it is empty until then.
     */
    private String url="";


    /**
     * Stores the toolbar title under the key "title", which initView reads back.
     */
    public static AppointFragment newInstance(String title) {
        AppointFragment fragment = new AppointFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_new_webview;
    }

    @Override
    protected void initView(View view) {
        // Requires arguments holding "title", as newInstance sets; without them get returns null
        // and toString throws.
        String tvTitle = getArguments().get("title").toString();
        if (!EmptyUtils.isEmptyStr(tvTitle)) {
            tv_toolbar_title.setText(tvTitle);
        }
        iv_toolbar_left.setVisibility(View.VISIBLE);
        // The WebLayout must exist before onLazyLoad, because loadAppoint hands it to AgentWeb
        // through setWebLayout.
        webLayout=new WebLayout(getActivity());
        sr_refresh = webLayout.getLayout();
        sr_refresh.setEnabled(false);
    }


    @OnClick({R.id.iv_toolbar_left})
    public void onClickEvent(View v){
        switch (v.getId()){
            case R.id.iv_toolbar_left:
                // mAgentWeb is null when no page was built because the network was down, so the
                // arrow then does nothing. back() returns false when it has nothing to go back to,
                // and the user gets a tip instead.
                if (mAgentWeb != null) {
                    if (!mAgentWeb.back()) {
                        ToastUtils.showShortToast(R.string.app_appoint_back_tip);
                    }
                }
             break;
        }
    }

    @Override
    protected void onLazyLoad() {
        // The network is checked only at load time; when it is down, only the no-network panel is
        // shown and no web view is created in this call.
        if (!NetUtil.checkNet(getActivity())) {
            ll_no_network.setVisibility(View.VISIBLE);
        } else  {
            ll_no_network.setVisibility(View.GONE);
            loadAppoint();
        }
    }

    private void loadAppoint(){
        // Builds "userName|carId|username|time"; preferences that are not stored default to empty
        // strings, so with none stored the text is "|||" followed by the time.
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append((String) SPUtils.get(getActivity(),"userName",""))
                .append("|")
                .append((String)SPUtils.get(getActivity(),"carId",""))
                .append("|")
                .append((String) SPUtils.get(getActivity(),"username",""))
                .append("|");
        // Local time to the second, so the code differs between loads made in different seconds.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       Date date=new Date(System.currentTimeMillis());
        stringBuffer.append(format.format(date));
        // The encrypted text is URL-encoded before it goes into the query string, so characters
        // not allowed in a parameter value cannot break the address.
        String code= AesUtils.encrypt(stringBuffer.toString());
        code= UrlEncodeUtils.getUrlEncoderResult(code);
        url="http://appoint.example/Register/hosList?um=YOUR_APP_ID&code="+code;
        // Shown before the web view is built; mWebChromeClient dismisses it when progress reaches
        // 100.
        rp_stroke=new RoundProgress(getActivity(), R.style.CustomDialog);
        rp_stroke.show();
        long start=System.currentTimeMillis();
        // Fills ll_web at full size and loads url. It uses mWebChromeClient and mWebViewClient,
        // which field initialisers have already set by the time this runs.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(0)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.web_error_page,-1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)

                .setWebLayout(webLayout)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                //打开其他应用程序前询问
                .interceptUnkownUrl()
                // 拦截找不到相关页面的Url
                .createAgentWeb()
                //创建AgentWeb

                .ready()
                //设置 WebSettings
                .go(url);
        // 执行跳转逻辑//加载 web 地址
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);//设置此属性，可任意比例缩放

        // Only key-down events are handled. Returning true consumes back when history exists;
        // returning false after the tip leaves the key to other handlers.
        mAgentWeb.getWebCreator().getWebView().setOnKeyListener(new View.OnKeyListener() {//点击手机键盘的返回键时返回上一级页面，而不是退出浏览器
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                        mAgentWeb.getWebCreator().getWebView().goBack();//返回上一页面
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ToastUtils.showShortToast(R.string.app_appoint_back_tip);
                    }
                }
                return false;
            }
        });
        // Logs in milliseconds only how long building the web view took; the page itself keeps
        // loading after this point.
        long finish=System.currentTimeMillis();
        Log.i("Info", "init used time:" + (finish - start));
    }

    /**
     * Both branches return true, so the system never opens a link itself; any URL the parent does
     * not claim is loaded into this same view.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //非网页链接交给AgentWeb处理
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        //出错后只重新加载一次
        private boolean reloadedOnError;

        // reloadedOnError is never reset, so only the first main-frame error with network present
        // triggers a reload; later errors, and any error while offline, show the error page.
        public void onMainFrameError(AbsAgentWebUIController agentWebUIController, WebView view, int errorCode, String description, String failingUrl) {
            //提示网页出错，在这里进行错误页的加载
            if (NetUtil.checkNet(getActivity()) && !reloadedOnError) { //有网络重新加载一次
                reloadedOnError = true;
                view.reload();
            } else { //再出错或无网络显示错误页
                agentWebUIController.onMainFrameError(view, errorCode, description, failingUrl);

            }

        }

    };


    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The dialog is dismissed only at exactly 100; a load that stops earlier leaves it
            // visible until onDestroyView.
            if (newProgress == 100) {
                if (rp_stroke != null) {
                    rp_stroke.dismiss();
                }
            }

        }
    };


    @Override
    public void onResume() {
        // Skipped when no page was ever created.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog so it does not outlive the view, then destroys the web view before
        // the fragment's own teardown runs.
        if (rp_stroke != null) {
            rp_stroke.dismiss();
        }
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }
}
