package com.nornerex.sxjk.mvp.view;

/**
 * 重置密码V
 */
public interface ResetPasswordView extends BaseView {

    /**
     * 验证码获取成功
     */
    void onGetCodeSuccess(Object obj);

    /**
     * 重置密码成功
     */
    void onResetPasswordSuccess(Object obj);

}
