package com.nornerex.sxjk.mvp.view;

/**
 * 我的预约记录
 */
public interface AppointRecordView extends BaseView {


    /**
     * 获取预约记录列表
     * @param obj
     */
    void onGetAppointRecordList(Object obj);

}
