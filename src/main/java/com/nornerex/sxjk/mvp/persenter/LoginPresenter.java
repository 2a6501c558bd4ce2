/*
 * Presenter that sends phone and password to the login endpoint. On a code "200" response it
 * passes both the body and the server message to the view, and failures go to showError.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.LoginView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    public void login(String username, String password) {
        Map<String, Object> map = new HashMap<>();
        // The username argument is sent under the key "phone" and the password under "pwd".
        map.put("phone", username);
        map.put("pwd", password);

        addDisposable(apiServer.login(map), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseModel model = (BaseModel) result;
                    baseView.onLoginSuccess(model.getBody(), model.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
