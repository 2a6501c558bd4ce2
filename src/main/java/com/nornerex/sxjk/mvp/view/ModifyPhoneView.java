package com.nornerex.sxjk.mvp.view;

/**
 * 修改手机号V
 */
public interface ModifyPhoneView extends BaseView {

    /**
     * 验证码获取成功
     */
    void onGetCodeSuccess(Object obj);

    /**
     * 修改成功
     */
    void onModifySuccess(Object obj);

}
