/*
 * Drives the password-reset screen. It checks the phone number, asks the presenter for an SMS
 * verification code and starts a 60-second countdown on the get-code text. It then checks the code
 * and the new password and asks the presenter to reset. The presenter answers through the view
 * callbacks: a successful reset returns to the login screen, and an error model is shown as a
 * toast. The countdown is created in initView and released in onDestroy, so a get-code tap relies
 * on initView having run first.
 */
package com.nornerex.sxjk.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseMvpActivity;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.persenter.ResetPasswordPresenter;
import com.nornerex.sxjk.mvp.view.ResetPasswordView;
import com.nornerex.sxjk.utils.IntentUtils;
import com.nornerex.sxjk.utils.ToastUtils;
import com.nornerex.sxjk.utils.VerifyUtils;
import com.nornerex.sxjk.widget.TimeCount;

/**
 * 忘记密码
 */

public class ForgotPasswordActivity extends BaseMvpActivity<ResetPasswordPresenter> implements ResetPasswordView {

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_set_password)
    EditText et_set_password;
    @BindView(R.id.et_set_repassword)
    EditText et_set_repassword;

    /**
     * Countdown tied to tv_get_code; it is null before initView and again after onDestroy.
     */
    private TimeCount time;

    private Bitmap bitmap = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.app_forgot_password);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        // The timer is given 60000 ms in total with a 1000 ms interval, so it counts down in sixty
        // one-second steps.
        time = new TimeCount(tv_get_code, 60000, 1000);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_get_code, R.id.btn_commit})
    public void onClickEvent(View view) {
        // Read once before the switch because the get-code and commit branches both check the same
        // phone number.
        String tel = et_tel.getText().toString();
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_hint);
                    return;
                }
                if (!VerifyUtils.isMobileNumber(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_right_hint);
                    return;
                }
                // The countdown starts as soon as the request is sent, not in onGetCodeSuccess, so
                // it runs even if the server later rejects the request.
                presenter.getVerifyCode(tel);
                time.start();
                break;
            case R.id.btn_commit:
                String key = et_code.getText().toString();
                String pass = et_set_password.getText().toString();
                String repass = et_set_repassword.getText().toString();

                // Checks run in field order and stop at the first failure, so the user sees one
                // toast at a time; with an empty code and a bad password, only the missing code is
                // reported.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_hint);
                    return;
                }
                if (!VerifyUtils.isMobileNumber(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_right_hint);
                    return;
                }
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showShortToast(R.string.app_input_code_hint);
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    ToastUtils.showShortToast(R.string.app_input_new_password_hint);
                    return;
                }
                if (!VerifyUtils.isPassWord(pass)) {
                    ToastUtils.showShortToast(R.string.app_input_password_judge_hint);
                    return;
                }
                if (TextUtils.isEmpty(repass)) {
                    ToastUtils.showShortToast(R.string.app_input_repassword_hint);
                    return;
                }
                // Exact, case-sensitive comparison of the two password entries.
                if (!pass.equals(repass)) {
                    ToastUtils.showShortToast(R.string.app_input_password_again_hint);
                    return;
                }
                // Arguments go as phone, new password, then verification code, which is not the
                // on-screen field order.
                presenter.resetPassword(tel, pass, key);
                break;
            default:
                break;
        }
    }

    /**
     * 获取手机验证码
     *
     * @param data
     */
    @Override
    public void onGetCodeSuccess(Object data) {

    }

    /**
     * 重置密码成功
     *
     * @param data
     */
    @Override
    public void onResetPasswordSuccess(Object data) {
        // Returns to the login screen and finishes this one, so the reset form does not stay in
        // the back stack.
        ToastUtils.showShortToast(R.string.app_reset_password_success);
        IntentUtils.startActivityClearTop(this, null, LoginActivity.class);
        finish();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // Base error handling runs first, then the server's message is toasted.
        super.onErrorCode(model);
        Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the timer; nulling
        // the field prevents any later use.
        if (time != null) {
            time.onFinish();
            time = null;
        }
    }
}
