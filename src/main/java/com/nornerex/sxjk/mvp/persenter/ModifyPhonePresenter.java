/*
 * Presenter for changing the account phone number. getVerifyCode requests a code for the given
 * phone and passes the response body to the view, and modifyPhone submits the user id, the new
 * phone and that code. Both go through BaseObserver, so only code "200" responses reach the
 * success callbacks.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.ModifyPhoneView;

public class ModifyPhonePresenter extends BasePresenter<ModifyPhoneView> {

    public ModifyPhonePresenter(ModifyPhoneView baseView) {
        super(baseView);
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

    public void modifyPhone(String id, String phone, String code) {
        addDisposable(apiServer.updateUserName(id, phone, code), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object result) {
                // The whole result object, not its body, is passed to the view.
                baseView.onModifySuccess(result);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
