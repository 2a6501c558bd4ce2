/*
 * Presenter for sign-up. Two getVerifyCode overloads fetch a code, one with no arguments and one
 * for a given phone, and register submits phone, password and code in a map. Every call goes
 * through BaseObserver, so only code "200" responses reach success and failures end in showError.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.RegisterView;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView baseView) {
        super(baseView);
    }

    public void getVerifyCode() {
        // This no-argument overload passes the whole result object to onGetCodeSuccess, while the
        // phone overload below passes only its body.
        addDisposable(apiServer.getCode(), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object result) {
                baseView.onGetCodeSuccess(result);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getVerifyCode(String phone) {
        addDisposable(apiServer.getCodeMessage(phone), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseModel model = (BaseModel) result;
                    baseView.onGetCodeSuccess(model.getBody());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void register(String phone, String password, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The key here is "password", while the login request uses "pwd".
        map.put("password", password);
        map.put("code", code);

        addDisposable(apiServer.register(map), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object result) {
                // No response data is forwarded; the view is only told that registration
                // succeeded.
                baseView.onRegisterSuccess();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
