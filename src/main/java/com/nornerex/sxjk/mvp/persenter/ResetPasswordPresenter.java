/*
 * Presenter for resetting a password. The getVerifyCode overloads request a code, and
 * resetPassword sends phone, new password and code as separate arguments. Successful responses are
 * forwarded to the view, and failures end in showError.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.ResetPasswordView;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    public ResetPasswordPresenter(ResetPasswordView baseView) {
        super(baseView);
    }

    public void resetPassword(String phone, String password, String code) {
        addDisposable(apiServer.resetPwd(phone, password, code), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseModel model = (BaseModel) result;
                    // On success the view receives the server message, not the body.
                    baseView.onResetPasswordSuccess(model.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getVerifyCode() {
        addDisposable(apiServer.getCode(), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object result) {
                // The whole result object is passed on unchanged.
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
                    // Unlike the same overload in RegisterPresenter and ModifyPhonePresenter, this
                    // one passes the response message rather than the body to onGetCodeSuccess.
                    baseView.onGetCodeSuccess(model.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
