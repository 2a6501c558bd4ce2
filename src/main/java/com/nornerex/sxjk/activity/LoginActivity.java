/*
 * Runs the login screen. It checks the phone number and password locally, passes them to the
 * presenter, and on success copies the returned user profile into shared preferences before
 * finishing with a result code. The register and forgot-password links open those screens. The
 * back icon finishes with a different result code, so the caller can tell a login from a cancel.
 * The phone number is kept in a field from the click until the success callback, because the
 * callback stores it as the username.
 */
package com.nornerex.sxjk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseMvpActivity;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.model.UserInfoModel;
import com.nornerex.sxjk.mvp.persenter.LoginPresenter;
import com.nornerex.sxjk.mvp.view.LoginView;
import com.nornerex.sxjk.utils.IntentUtils;
import com.nornerex.sxjk.utils.SPUtils;
import com.nornerex.sxjk.utils.ToastUtils;
import com.nornerex.sxjk.utils.VerifyUtils;

/**
 * 登录
 */

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;

    /**
     * Set on every login tap and read later in onLoginSuccess; if several requests overlap, the
     * last tapped value is the one stored.
     */
    private String tel;
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.app_login);
        iv_toolbar_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forgot_password, R.id.iv_toolbar_left})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_login:                                                    //登录
                tel = et_username.getText().toString();
                password = et_password.getText().toString();
                // Checks stop at the first failure with one toast: empty phone, invalid phone,
                // empty password, then invalid password.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_hint);
                    return;
                }
                if (!VerifyUtils.isMobileNumber(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_right_hint);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(R.string.app_input_new_password_hint);
                    return;
                }
                if (!VerifyUtils.isPassWord(password)) {
                    ToastUtils.showShortToast(R.string.app_input_password_judge_hint);
                    return;
                }
                // The request is sent only after all four checks pass.
                presenter.login(tel, password);
                break;
            case R.id.tv_register:                                                  //注册账号
                // Opens registration without finishing this screen.
                IntentUtils.startActivityClearTop(this, null, RegisterActivity.class);
                break;
            case R.id.tv_forgot_password:                                           //忘记密码
                IntentUtils.startActivityClearTop(this, null, ForgotPasswordActivity.class);
                break;
            case R.id.iv_toolbar_left:                                              //返回
                // Back reports 1002 before finishing, while the success path reports 10002.
                setResult(1002);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 登录成功
     *
     * @param data
     */
    @Override
    public void onLoginSuccess(Object data, String sessionKey) {
        // The cast expects the presenter to pass a UserInfoModel; any other type throws
        // ClassCastException.
        UserInfoModel userInfoModel = (UserInfoModel) data;
        // Stored under "username" as the typed phone number, which is a different key from
        // "userName" holding the real name; the two keys differ only by letter case.
        SPUtils.put(this, "username", tel);
        //保存个人信息
        if (!TextUtils.isEmpty(userInfoModel.getRealName())) {
            // Each string is saved only when non-empty, so a missing field leaves whatever an
            // earlier login stored under that key.
            SPUtils.put(this, "userName", userInfoModel.getRealName());
        }
        if (!TextUtils.isEmpty(userInfoModel.getUserId())) {
            SPUtils.put(this, "userId", userInfoModel.getUserId());
        }
        if (!TextUtils.isEmpty(userInfoModel.getUserImg())) {
            SPUtils.put(this, "userImg", userInfoModel.getUserImg());
        }
        if (!TextUtils.isEmpty(userInfoModel.getCarId())) {
            SPUtils.put(this, "carId", userInfoModel.getCarId());
        }
        // Region objects are saved only when present, and each id is written together with its
        // name so the pair stays matched.
        if (userInfoModel.getProvince() != null) {
            SPUtils.put(this, "provinceId", userInfoModel.getProvince().getProvinceId());
            SPUtils.put(this, "provinceName", userInfoModel.getProvince().getProvinceName());
        }
        if (userInfoModel.getCity() != null) {
            SPUtils.put(this, "cityName", userInfoModel.getCity().getCityName());
            SPUtils.put(this, "cityId", userInfoModel.getCity().getCityId());
        }
        if (userInfoModel.getArea() != null) {
            SPUtils.put(this, "areaId", userInfoModel.getArea().getAreaId());
            SPUtils.put(this, "areaName", userInfoModel.getArea().getAreaName());
        }
        // This uses only a null check, so an empty session key would still be saved, unlike the
        // string fields above.
        if (userInfoModel.getSessionKey() != null) {
            SPUtils.put(this, "sessionKey", userInfoModel.getSessionKey());
        }
        // This code differs from the 1002 used by the back icon, so the caller can tell a
        // completed login apart.
        setResult(10002);
        finish();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // Base error handling runs first, then the server's message is shown as a short toast.
        super.onErrorCode(model);
        ToastUtils.showShortToast(model.getMessage());
    }
}
