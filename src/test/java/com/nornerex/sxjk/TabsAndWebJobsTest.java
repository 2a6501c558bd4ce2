/*
 * Robolectric tests of MainActivity's tabs and of the in-app web pages. They cover tab switching,
 * the login and profile gate on the appointment tab, and double back to exit. They also cover the
 * appointment page URL and its reload-then-error handling, WebViewActivity's history and offline
 * view, and ThirdWebViewActivity's JavaScript prompt, alert and bridge. Helpers locate tabs and
 * WebViews, cut the network, and deliver main-frame errors straight to the page's WebViewClient.
 */
package com.nornerex.sxjk;

import static com.nornerex.sxjk.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nornerex.sxjk.activity.LoginActivity;
import com.nornerex.sxjk.activity.MainActivity;
import com.nornerex.sxjk.activity.PerfectInfoActivity;
import com.nornerex.sxjk.activity.ThirdWebViewActivity;
import com.nornerex.sxjk.activity.WebViewActivity;
import com.nornerex.sxjk.bridge.AndroidJsBridge;
import com.nornerex.sxjk.fragment.AppointFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;

/** J2 main tabs and their gate, J12 the appointment tab, J20 the web pages. */
@RunWith(RobolectricTestRunner.class)
public class TabsAndWebJobsTest {

    private static View tab(MainActivity main, int position) {
        ViewGroup bar = main.findViewById(R.id.navigationBar);
        // The bar's second child holds the tab buttons in order, so position 1 is the appointment
        // tab.
        return ((ViewGroup) bar.getChildAt(1)).getChildAt(position);
    }

    private static Fragment fragment(MainActivity main, int position) {
        // Tab fragments are tagged "tab0" to "tab2"; the result is null for a tab never shown.
        return main.getSupportFragmentManager().findFragmentByTag("tab" + position);
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when none was
     * created.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app take the offline path.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** J2 */
    @Test
    public void tabsSwitchAndTheAppointmentTabWaitsForLoginAndProfile() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Showing one tab hides the others, and switching back shows the first again.
        click(tab(main, 2));
        assertTrue(fragment(main, 0).isHidden());
        assertFalse(fragment(main, 2).isHidden());
        click(tab(main, 0));
        assertFalse(fragment(main, 0).isHidden());

        // Without a login, the appointment tab starts LoginActivity and stays hidden.
        click(tab(main, 1));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fragment(main, 1).isHidden());
        storeLogin("13800000003", "1003", "", "");
        // The login result 10002 arrives while name and ID are still empty, so the gate moves on
        // to PerfectInfoActivity instead of opening the tab.
        shadowOf(main).receiveResult(new Intent(main, LoginActivity.class), 10002, null);
        assertEquals(PerfectInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fragment(main, 1).isHidden());
        storeLogin("13800000003", "1003", "王五", "610113198512124566");
        // After the profile result 10004 with a complete profile, the tab is shown; idle lets the
        // fragment transaction run first.
        shadowOf(main).receiveResult(new Intent(main, PerfectInfoActivity.class), 10004, null);
        idle();
        assertFalse(fragment(main, 1).isHidden());

        // The first back press only shows the exit hint; the second finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(string(R.string.press_back_twice), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** J12 */
    @Test
    public void appointmentTabLoadsThePageWithTheProfileCode() throws Exception {
        storeLogin("13800000001", "1001", "张三", "610102199001011231");
        MainActivity main = start(MainActivity.class, new Intent());
        click(tab(main, 1));
        AppointFragment appoint = (AppointFragment) fragment(main, 1);
        WebView web = webView(appoint.getView());
        assertNotNull(web);
        // The page URL carries a code parameter that decrypts to name, ID number and phone joined
        // by vertical bars.
        String code = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("code");
        assertTrue(BackendServer.decrypt(code).startsWith("张三|610102199001011231|13800000001|"));
        failsTwice(web, appoint.getView());

        // With no page history, the toolbar back shows a tip toast; once the WebView can go back,
        // the same click calls goBack exactly once.
        click(appoint.getView().findViewById(R.id.iv_toolbar_left));
        assertEquals(string(R.string.app_appoint_back_tip), ShadowToast.getTextOfLatestToast());
        shadowOf(web).setCanGoBack(true);
        click(appoint.getView().findViewById(R.id.iv_toolbar_left));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void appointmentTabOfflineShowsTheNoNetworkView() {
        storeLogin("13800000001", "1001", "张三", "610102199001011231");
        offline();
        MainActivity main = start(MainActivity.class, new Intent());
        click(tab(main, 1));
        View page = fragment(main, 1).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_network).getVisibility());
        // Offline, the tab shows the no-network view and never creates a WebView.
        assertEquals(null, webView(page));
    }

    private static Intent page(Class<?> cls, String title, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("title", title).putExtra("url", url);
    }

    private static void mainFrameError(WebView web) {
        // A main-frame request, which is what the page's error handling reacts to.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://portal.example:8080/a"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "host lookup"; }
        };
        // Calls the page's WebViewClient directly, as the WebView would on a failed load.
        shadowOf(web).getWebViewClient().onReceivedError(web, request, error);
    }

    /** Whether AgentWeb's main-frame error page shows inside the root. */
    private static boolean errorPageShown(View root) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (errorPageShown(((ViewGroup) root).getChildAt(i))) return true;
            }
        }
        // The error page counts only if a shown TextView somewhere below carries the no_network
        // text.
        return root instanceof TextView && root.isShown() && string(R.string.no_network).contentEquals(((TextView) root).getText());
    }

    /** Fails the main frame twice: the first failure reloads, the second shows the error page. */
    private static void failsTwice(WebView web, View root) {
        mainFrameError(web);
        // The first failure reloads once and keeps the page. The second leaves the reload count at
        // 1 and shows the error page.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(errorPageShown(root));
        mainFrameError(web);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertTrue(errorPageShown(root));
    }

    /** J20 */
    @Test
    public void webPageLoadsARelativeUrlReloadsOnceOnAMainFrameErrorAndStepsBackOnePageATime() {
        WebViewActivity activity = start(WebViewActivity.class, page(WebViewActivity.class, "内容详情", "/jkzx/1.jhtml"));
        assertEquals("内容详情", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        WebView web = webView(activity.findViewById(R.id.ll_web));
        assertEquals("http://portal.example:8080/jkzx/1.jhtml", shadowOf(web).getLastLoadedUrl());
        failsTwice(web, activity.findViewById(R.id.ll_web));

        // Three history entries: the first back goes from page 3 to page 2, the second to page 1
        // without finishing, and the third finishes.
        for (int i = 1; i <= 3; i++) {
            shadowOf(web).pushEntryToHistory("http://portal.example:8080/jkzx/" + i + ".jhtml");
        }
        click(activity.findViewById(R.id.iv_toolbar_left));
        assertEquals("http://portal.example:8080/jkzx/2.jhtml", web.getUrl());
        click(activity.findViewById(R.id.iv_toolbar_left));
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.iv_toolbar_left));
        assertTrue(activity.isFinishing());

        offline();
        // A second activity started after going offline shows the no-network view instead of a
        // WebView.
        WebViewActivity offline = start(WebViewActivity.class, page(WebViewActivity.class, "内容详情", "/jkzx/1.jhtml"));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.ll_no_network).getVisibility());
        assertEquals(null, webView(offline.findViewById(R.id.ll_web)));
    }

    @Test
    public void thirdPageInjectsTheBridgeAnswersTheHeightPromptsAndAlertsOnce() {
        ThirdWebViewActivity activity = start(ThirdWebViewActivity.class, page(ThirdWebViewActivity.class, "电子健康卡", "/card/list.jspx"));
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), activity.getWindow().getStatusBarColor());
        WebView web = webView(activity.findViewById(R.id.ll_web));
        // Third pages resolve against their own base host, not the portal's.
        assertEquals("http://app.health.example:8080/card/list.jspx", shadowOf(web).getLastLoadedUrl());
        // The bridge is registered under the JavaScript name "android".
        AndroidJsBridge bridge = (AndroidJsBridge) shadowOf(web).getJavascriptInterface("android");
        assertNotNull(bridge);

        String[] answer = new String[1];
        JsPromptResult result = new JsPromptResult(r -> answer[0] = ((JsPromptResult) r).getStringResult());
        // The prompt with this message is consumed, returning true, and answered with the
        // status-bar height as digits only.
        assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, "", "OFCUSTOMWEBVIEWCONTROLLER_Navigation_statusBarFrameHeight", "", result));
        assertTrue(answer[0].matches("\\d+"));
        boolean[] confirmed = new boolean[1];
        // The alert is shown as a dialog; the JsResult is confirmed only after its positive button
        // is clicked.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "已保存", new JsResult(r -> confirmed[0] = true)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(confirmed[0]);
        failsTwice(web, activity.findViewById(R.id.ll_web));

        bridge.sendJsEvent("cardChanged", "{\"id\":1}");
        // Both event arguments are passed as JavaScript string literals, so the quotes inside the
        // payload arrive escaped.
        assertEquals("api.sendAppEvent(\"cardChanged\",\"{\\\"id\\\":1}\");", shadowOf(web).getLastEvaluatedJavascript());
        // openWindow starts a new screen carrying the given URL as its "url" extra.
        bridge.openWindow("http://app.health.example:8080/card/2.jspx");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://app.health.example:8080/card/2.jspx", opened.getStringExtra("url"));
        shadowOf(web).setCanGoBack(true);
        // goBack steps the WebView back without finishing; only closeWindow finishes the activity.
        bridge.goBack();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        bridge.closeWindow();
        assertTrue(activity.isFinishing());
    }
}
