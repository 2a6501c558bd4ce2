package com.nornerex.sxjk.mvp.view;

/**
 * 完善个人信息v
 */
public interface PerfectInfoView extends BaseView {

    /**
     * 获取省市区成功
     */
    void onCityListSuccess(Object obj);

    /**
     * 实名验证结果
     *
     * @param obj
     */
    void onCardNameValid(Object obj);


    /**
     * 完善个人信息成功
     */
    void onPerfectInfoSuccess();

}
