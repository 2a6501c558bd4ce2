package com.nornerex.sxjk.mvp.view;

/**
 * 获取信息V
 */
public interface InfoView extends BaseView {


    /**
     * 获取信息
     * @param obj
     */
    void onGetContentPageList(Object obj);

}
