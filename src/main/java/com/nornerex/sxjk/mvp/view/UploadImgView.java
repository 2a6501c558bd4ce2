package com.nornerex.sxjk.mvp.view;

/**
 * 上传图片v
 */
public interface UploadImgView extends BaseView {

    /**
     * 图片上传成功
     * @param obj
     */
    void onUploadImgSuccess(Object obj);

}
