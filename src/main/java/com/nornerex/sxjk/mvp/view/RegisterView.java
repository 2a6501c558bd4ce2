package com.nornerex.sxjk.mvp.view;

/**
 * 注册v
 */
public interface RegisterView extends BaseView {

    /**
     * 验证码获取成功
     */
    void onGetCodeSuccess(Object obj);

    /**
     * 注册成功
     */
    void onRegisterSuccess();

}
