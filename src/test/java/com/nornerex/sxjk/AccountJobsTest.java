/*
 * Drives the login, registration, password-reset, profile and phone-change screens through
 * Robolectric against BackendServer, using the Screens helpers to start screens, type, click, read
 * toasts and wait. The login tests check what ends up in prefs(), the result code and the toasts.
 * The other flows read the SMS codes the backend recorded and then log in with the new details.
 * The two recursive view searches at the end locate the region picker's lists and its confirm
 * button.
 */
package com.nornerex.sxjk;

import static com.nornerex.sxjk.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.nornerex.sxjk.activity.ForgotPasswordActivity;
import com.nornerex.sxjk.activity.LoginActivity;
import com.nornerex.sxjk.activity.MainActivity;
import com.nornerex.sxjk.activity.ModifyPhoneActivity;
import com.nornerex.sxjk.activity.PerfectInfoActivity;
import com.nornerex.sxjk.activity.RegisterActivity;
import com.nornerex.sxjk.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import stub.backend.BackendServer;

/** J3-J7: the account screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private BackendServer backend;

    /**
     * Fetched before each test so the tests can read the SMS codes the backend issued.
     */
    @Before
    public void setUp() {
        backend = backend();
    }

    /**
     * Opens MainActivity, clicks the second child of the navigation bar's second tab and returns
     * the LoginActivity that click started.
     */
    private LoginActivity loginFromAppointTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1)).getChildAt(1));
        return next(main, LoginActivity.class);
    }

    /**
     * Returns the toast shown after the login click, so each field check can be compared with its
     * message.
     */
    private static String logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        return clickForToast(login, R.id.btn_login);
    }

    /** Logs in on the screen and waits until it closes. */
    private static LoginActivity logsIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // Waiting for the screen to finish lets the login complete before callers read the stored
        // profile.
        waitFor(login::isFinishing);
        return login;
    }

    /** J3 */
    @Test
    public void logInStoresTheProfileButNotThePassword() {
        // OkHttp's logging reaches java.util.logging here, and the app's own lines ShadowLog.
        StringBuilder okhttpLog = new StringBuilder();
        // Collects the message of every record reaching the root logger, so the buffer can be
        // searched for the password after login.
        Handler okhttp = new Handler() {
            public void publish(LogRecord record) { okhttpLog.append(record.getMessage()).append('\n'); }
            public void flush() { }
            public void close() { }
        };
        // Attached to the root logger so records from any named logger arrive, and removed right
        // after login so nothing later is collected.
        Logger.getLogger("").addHandler(okhttp);
        LoginActivity login = logsIn(loginFromAppointTab(), "13800000001", "abc123");
        Logger.getLogger("").removeHandler(okhttp);
        // The password must appear neither in prefs, nor in the collected HTTP log, nor in
        // ShadowLog's lines, while the profile fields and result code 10002 must be stored.
        assertFalse(prefs().contains("password"));
        assertFalse(okhttpLog.toString().contains("abc123"));
        assertFalse(ShadowLog.getLogs().stream().anyMatch(line -> line.msg.contains("abc123")));
        assertEquals(10002, shadowOf(login).getResultCode());
        assertEquals("13800000001", prefs().getString("username", ""));
        assertEquals("张三", prefs().getString("userName", ""));
        assertEquals("610102199001011231", prefs().getString("carId", ""));
        assertEquals("1001", prefs().getString("userId", ""));
        assertEquals("西安市", prefs().getString("cityName", ""));
    }

    @Test
    public void logInChecksItsFieldsAndShowsTheServersRefusal() {
        // Types fresh values into one screen and reads the toast each time: empty phone, a number
        // rejected as a phone, empty password, a password failing the local check, then a wrong
        // password the server refuses. After all of these the screen is still open and no username
        // is stored.
        LoginActivity login = start(LoginActivity.class, new Intent());
        assertEquals(string(R.string.app_input_tel_hint), logIn(login, "", "abc123"));
        assertEquals(string(R.string.app_input_tel_right_hint), logIn(login, "2380000000", "abc123"));
        assertEquals(string(R.string.app_input_new_password_hint), logIn(login, "13800000001", ""));
        assertEquals(string(R.string.app_input_password_judge_hint), logIn(login, "13800000001", "abcdef"));
        assertEquals("手机号或密码错误", logIn(login, "13800000001", "abc124"));
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getString("username", ""));
    }

    /** J4 */
    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        // The register link opens RegisterActivity, and requesting a code is confirmed by the
        // backend holding a code and by the code button being disabled.
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_tel, "13900000004");
        click(register, R.id.tv_get_code);
        // Polls until the backend holds a code for this number before the screen is inspected.
        waitFor(() -> backend.smsCode("13900000004") != null);
        assertFalse(register.findViewById(R.id.tv_get_code).isEnabled());
        // Types a value sure to differ from the real code: 111111 if the code is 000000, otherwise
        // 000000.
        type(register, R.id.et_code, "000000".equals(backend.smsCode("13900000004")) ? "111111" : "000000");
        type(register, R.id.et_set_password, "pass1234");
        // The first attempt fails on the unchecked privacy box and the second on the wrong code;
        // only after the real code is typed does the screen finish.
        assertEquals(string(R.string.app_private_hint_already), clickForToast(register, R.id.btn_register));
        click(register, R.id.cb_private);
        assertEquals("验证码错误", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_code, backend.smsCode("13900000004"));
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);

        // After registration the service link still opens WebViewActivity, and the new account
        // then logs in on a fresh login screen.
        click(register, R.id.tv_service);
        assertEquals(WebViewActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        logsIn(start(LoginActivity.class, new Intent()), "13900000004", "pass1234");
        assertEquals("13900000004", prefs().getString("username", ""));
    }

    /** J5 */
    @Test
    public void resetTheForgottenPasswordThenLogIn() {
        // The repeated password must match before the reset succeeds, and the screen is finishing
        // once the success toast has been read.
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_forgot_password);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.et_tel, "13800000002");
        click(forgot, R.id.tv_get_code);
        waitFor(() -> backend.smsCode("13800000002") != null);
        type(forgot, R.id.et_code, backend.smsCode("13800000002"));
        type(forgot, R.id.et_set_password, "newpass1");
        type(forgot, R.id.et_set_repassword, "newpass2");
        assertEquals(string(R.string.app_input_password_again_hint), clickForToast(forgot, R.id.btn_commit));
        type(forgot, R.id.et_set_repassword, "newpass1");
        assertEquals(string(R.string.app_reset_password_success), clickForToast(forgot, R.id.btn_commit));
        assertTrue(forgot.isFinishing());

        // Logging in with the new password stores this account's user id, which shows the reset
        // reached the backend.
        logsIn(start(LoginActivity.class, new Intent()), "13800000002", "newpass1");
        assertEquals("1002", prefs().getString("userId", ""));
    }

    /** J6 */
    @Test
    public void completeTheProfileWithTheRegionPicker() {
        // Stores a login with empty name and ID number so the profile screen opens editable; the
        // phone shows with its middle four digits masked.
        storeLogin("13800000003", "1003", "", "");
        PerfectInfoActivity perfect = start(PerfectInfoActivity.class, new Intent());
        assertEquals("138****0003", ((TextView) perfect.findViewById(R.id.tv_tel)).getText().toString());
        type(perfect, R.id.et_username, "李四");
        type(perfect, R.id.et_id, "610102199001011232");
        // An ID number with a wrong check character is refused with a toast.
        assertEquals("身份证号码校验位错误", clickForToast(perfect, R.id.btn_commit));

        // Keeps clicking the address field until the latest dialog is showing and contains a
        // ListView, so the picker's lists exist before they are used.
        waitFor(() -> {
            click(perfect, R.id.tv_address);
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && !findLists(shown.getWindow().getDecorView(), new java.util.ArrayList<>()).isEmpty();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // Index 1 of the depth-first list search is the column clicked here; picking its position
        // 1 and then the confirm button must produce the full region text checked below.
        ListView cities = findLists(picker.getWindow().getDecorView(), new java.util.ArrayList<>()).get(1);
        cities.performItemClick(null, 1, 1);
        findButton(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("陕西省宝鸡市渭滨区", ((TextView) perfect.findViewById(R.id.tv_address)).getText().toString());

        // With a valid ID the commit shows a CustomDialog; confirming it finishes the screen with
        // result 10004 and stores the name and city id 610300.
        type(perfect, R.id.et_id, "610102199001011231");
        click(perfect, R.id.btn_commit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.nornerex.sxjk.widget.CustomDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(perfect::isFinishing);
        assertEquals(10004, shadowOf(perfect).getResultCode());
        assertEquals("李四", prefs().getString("userName", ""));
        assertEquals("610300", prefs().getString("cityId", ""));

        // A new profile screen opened after saving shows the ID with all but its first four and
        // last four characters masked, and the name field is disabled.
        PerfectInfoActivity readOnly = start(PerfectInfoActivity.class, new Intent());
        assertEquals("6101**********1231", ((TextView) readOnly.findViewById(R.id.et_id)).getText().toString());
        assertFalse(readOnly.findViewById(R.id.et_username).isEnabled());
    }

    /** J7 */
    @Test
    public void changeThePhoneThenLogInWithIt() {
        // After the SMS code is entered, the commit shows the tip toast, finishes the screen and
        // clears the stored username. Logging in with the new number and password abc123 then
        // gives back user id 1004.
        storeLogin("13800000004", "1004", "", "");
        ModifyPhoneActivity modify = start(ModifyPhoneActivity.class, new Intent());
        type(modify, R.id.et_tel, "13900000005");
        click(modify, R.id.tv_get_code);
        waitFor(() -> backend.smsCode("13900000005") != null);
        type(modify, R.id.et_code, backend.smsCode("13900000005"));
        assertEquals(string(R.string.modify_phone_tip), clickForToast(modify, R.id.btn_commit));
        assertTrue(modify.isFinishing());
        assertEquals("", prefs().getString("username", ""));

        logsIn(start(LoginActivity.class, new Intent()), "13900000005", "abc123");
        assertEquals("1004", prefs().getString("userId", ""));
    }

    /**
     * Depth-first, parent-before-child collection of all ListViews under view into found, which is
     * returned; the order follows child index, and the picker lookup depends on that order.
     */
    private static java.util.List<ListView> findLists(android.view.View view, java.util.List<ListView> found) {
        if (view instanceof ListView) found.add((ListView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                findLists(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Depth-first search for the first TextView whose text equals text, checking a view before its
     * children; returns null when none matches, and buttons qualify as TextViews.
     */
    private static android.view.View findButton(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findButton(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
