package com.nornerex.sxjk.mvp.view;

/**
 * 登录v
 */
public interface LoginView extends BaseView {

    /**
     * 登录成功
     *
     * @param userInfo 用户信息
     * @param token    token
     */
    void onLoginSuccess(Object userInfo, String token);

}
