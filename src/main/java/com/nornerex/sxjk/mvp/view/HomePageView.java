package com.nornerex.sxjk.mvp.view;

/**
 * 首页
 */
public interface HomePageView extends BaseView {

    /**
     * 获取轮播图
     * @param obj
     */
    void onGetBannerList(Object obj);

    /**
     * 获取栏目列表
     * @param obj
     */
    void onGetContentColumnList(Object obj);

    /**
     * 获取内容列表
     * @param obj
     */
    void onGetContentList(Object obj);

}
