/*
 * Sign-up screen that collects a phone number, SMS code and password, checks them locally, and
 * asks RegisterPresenter either to register or to send a code. Each code request starts a
 * 60-second TimeCount that drives the code button's text. Success finishes the activity, and
 * server errors are shown as toasts. The two text links open WebViewActivity, passing a title and
 * url in a Bundle.
 */
package com.nornerex.sxjk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseMvpActivity;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.persenter.RegisterPresenter;
import com.nornerex.sxjk.mvp.view.RegisterView;
import com.nornerex.sxjk.utils.IntentUtils;
import com.nornerex.sxjk.utils.ToastUtils;
import com.nornerex.sxjk.utils.VerifyUtils;
import com.nornerex.sxjk.widget.TimeCount;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_set_password)
    EditText et_set_password;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.cb_private)
    CheckBox cb_private;

    /**
     * Created in initView and released in onDestroy.
     */
    private TimeCount time;
    private static final String TAG = RegisterActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regiser;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.app_register);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        // 60*1000L ms in total with a 1000L ms tick, which gives sixty one-second steps.
        time = new TimeCount(tv_get_code,60*1000L,1000L);
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_toolbar_left,R.id.btn_register,R.id.tv_get_code,R.id.tv_service,R.id.tv_private})
    public void onClickEvent(View view){
        // The phone is read before the switch because both the register branch and the code branch
        // check it.
        String tel = et_tel.getText().toString();
        switch (view.getId()){
            // Checks run in order: phone present, phone format, code, password present, password
            // rule, agreement box. The first failure shows a toast and returns.
            case R.id.btn_register:
                String code = et_code.getText().toString();
                String password = et_set_password.getText().toString();
                if(TextUtils.isEmpty(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_hint);
                    return;
                }
                if(!VerifyUtils.isMobileNumber(tel)){
                    ToastUtils.showShortToast(R.string.app_input_tel_right_hint);
                    return;
                }
                if(TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(R.string.app_input_code_hint);
                    return;
                }
                if(TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(R.string.app_input_new_password_hint);
                    return;
                }
                if(!VerifyUtils.isPassWord(password)){
                    ToastUtils.showShortToast(R.string.app_input_password_judge_hint);
                    return;
                }
                // The request is sent only when the agreement box is ticked.
                if(!cb_private.isChecked()){
                    ToastUtils.showShortToast(R.string.app_private_hint_already);
                    return;
                }
                presenter.register(tel,password,code);
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_get_code:
                if(TextUtils.isEmpty(tel)) {
                    ToastUtils.showShortToast(R.string.app_input_tel_hint);
                    return;
                }
                if(!VerifyUtils.isMobileNumber(tel)){
                    ToastUtils.showShortToast(R.string.app_input_tel_right_hint);
                    return;
                }
                presenter.getVerifyCode(tel);
                // The countdown starts as soon as the request is sent, without waiting for
                // onGetCodeSuccess.
                time.start();
                break;
            case R.id.tv_private:
                // Passes the page title and address under the keys "title" and "url".
                Bundle bundle = new Bundle();
                bundle.putString("title",getString(R.string.app_private_title));
                bundle.putString("url","http://app.example:8080/yszc/874.jhtml ");
                IntentUtils.startActivityClearTop(this,bundle, WebViewActivity.class);
                break;
            case R.id.tv_service:
                // Reuses the bundle variable declared in the previous case, since all cases share
                // one switch scope.
                bundle = new Bundle();
                bundle.putString("title",getString(R.string.app_service_title));
                bundle.putString("url","http://app.example:8080/yszc/873.jhtml");
                IntentUtils.startActivityClearTop(this,bundle, WebViewActivity.class);
                break;
        }
    }

    @Override
    public void onRegisterSuccess() {
       // Nothing is stored here; the screen simply closes.
       finish();
    }


    @Override
    public void onErrorCode(BaseModel model) {
        ToastUtils.showShortToast(model.getMessage());
    }

    @Override
    public void onGetCodeSuccess(Object data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(time!=null){
            // Runs the timer's finish step, then drops the reference so it is not touched after
            // destroy.
            time.onFinish();
            time = null;
        }
    }
}
