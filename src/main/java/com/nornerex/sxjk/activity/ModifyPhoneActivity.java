/*
 * Lets the user change the account phone number: enter a new number, request a verification code,
 * then submit the number and code. Clicks are validated here and passed to ModifyPhonePresenter,
 * which reports back through the ModifyPhoneView callbacks. A successful change shows a tip,
 * clears the stored preferences and closes the screen. A TimeCount tied to the get-code button
 * starts with each code request and is finished in onDestroy.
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
import com.nornerex.sxjk.mvp.persenter.ModifyPhonePresenter;
import com.nornerex.sxjk.mvp.view.ModifyPhoneView;
import com.nornerex.sxjk.utils.SPUtils;
import com.nornerex.sxjk.utils.ToastUtils;
import com.nornerex.sxjk.utils.VerifyUtils;
import com.nornerex.sxjk.widget.CustomDialog;
import com.nornerex.sxjk.widget.TimeCount;

public class ModifyPhoneActivity extends BaseMvpActivity<ModifyPhonePresenter> implements ModifyPhoneView {

    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    //倒计时控件
    private TimeCount time;
    private CustomDialog dialog;

    @Override
    protected ModifyPhonePresenter createPresenter() {
        return new ModifyPhonePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.app_modify_phone);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        // Takes the get-code view it drives, with a 60000 total and a 1000 step.
        time = new TimeCount(tv_get_code, 60000, 1000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
    @OnClick({R.id.iv_toolbar_left, R.id.tv_get_code, R.id.btn_commit})
    public void onClickEvent(View view) {
        // tel is read on every click, including back, because the get-code and commit branches
        // validate it the same way.
        String tel = et_tel.getText().toString();

        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_get_code:
                // An empty number and a badly formatted one stop with different toasts before any
                // request is sent.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_hint);
                    return;
                }
                if (!VerifyUtils.isMobileNumber(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_right_hint);
                    return;
                }

                presenter.getVerifyCode(tel);
                // The countdown starts as soon as the request is sent, without waiting for
                // onGetCodeSuccess.
                time.start();
                break;

            case R.id.btn_commit:
                String code = et_code.getText().toString();
                // toString on the empty default means a missing userId is sent as the empty string
                // rather than null.
                String userId = SPUtils.get(this, "userId", "").toString();

                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_hint);
                    return;
                }
                if (!VerifyUtils.isMobileNumber(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_right_hint);
                    return;
                }
                // Checks run in the order number, format, code, so only the first failing one is
                // shown.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(R.string.app_input_code_hint);
                    return;
                }

                presenter.modifyPhone(userId, tel, code);
                break;

            default:
                break;
        }
    }

    @Override
    public void onGetCodeSuccess(Object obj) {

    }

    @Override
    public void onModifySuccess(Object obj) {
        ToastUtils.showShortToast(R.string.modify_phone_tip);
        // SPUtils.clear is called on the whole store rather than on a single key.
        SPUtils.clear(this);
        finish();
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {
        // Shows the message carried by the failed response.
        ToastUtils.showShortToast(baseModel.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // time is nulled after finishing, so a later pass through here skips this block.
        if (time != null) {
            time.onFinish();
            time = null;
        }
    }
}
