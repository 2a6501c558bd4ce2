/*
 * Presenter that requests the appointment record list with caller-supplied parameters and passes
 * the resulting AppointList to the view. The observer is typed to AppointBaseModel, so success
 * needs return code SUCCESS or SYS_NODATA. Other codes show the server's return message, and
 * failures are shown through showError.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.mvp.model.AppointBaseModel;
import com.nornerex.sxjk.mvp.model.AppointList;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.AppointRecordView;

import java.util.HashMap;

public class AppointRecordPresenter extends BasePresenter<AppointRecordView> {

    public AppointRecordPresenter(AppointRecordView baseView) {
        super(baseView);
    }

    public void getAppointRecordList(HashMap<String, Object> map) {
        addDisposable(apiServer.getAppointRecordList(map), new BaseObserver<AppointBaseModel>(baseView) {

            @Override
            public void onSuccess(AppointBaseModel result) {
                if (result != null) {
                    // The response payload is cast to AppointList. A payload of another type
                    // throws inside onNext and is reported through onError.
                    AppointList appointList = (AppointList) result.getResponse();
                    baseView.onGetAppointRecordList(appointList);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
