package com.nornerex.sxjk.mvp.view;

/**
 * 城市列表
 */
public interface CitySelectView extends BaseView {


    /**
     * 城市列表
     * @param obj
     */
    void onCityListSuccess(Object obj);

}
