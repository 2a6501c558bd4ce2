/*
 * Callbacks every screen interface here inherits: loading shown and hidden, error text, and a
 * BaseModel carrying an error code.
 */
package com.nornerex.sxjk.mvp.view;

import com.nornerex.sxjk.mvp.model.BaseModel;

/**
 * V层基类baseview
 */

public interface BaseView {

    /**
     * 显示加载进度
     */
    void showLoading();

    /**
     * 显示错误信息
     *
     * @param msg
     */
    void showError(String msg);

    /**
     * 隐藏加载进度
     */
    void hideLoading();

    void onErrorCode(BaseModel model);
}
