/*
 * Uploads one image file for a user and reports the result to an UploadImgView. The upload request
 * and a BaseObserver are handed to addDisposable; on success the response is cast to BaseModel and
 * its body goes to onUploadImgSuccess, while a failure message goes to showError.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.UploadImgView;

import okhttp3.MultipartBody;

public class UploadImgPresenter extends BasePresenter<UploadImgView> {

    public UploadImgPresenter(UploadImgView view) {
        super(view);
    }

    /**
     * 上传图片
     */
    public void uploadImg(String userId,MultipartBody.Part file) {
        addDisposable(apiServer.uploadFile(userId,file), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // A null result is dropped, so the view gets no callback; a non-null result that
                // is not a BaseModel throws ClassCastException.
                if (o != null) {
                    baseView.onUploadImgSuccess(((BaseModel) o).getBody());
                }
            }

            @Override
            public void onError(String message) {
                baseView.showError(message);
            }
        });
    }

}
