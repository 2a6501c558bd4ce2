/*
 * Presenter that fetches the city list and hands the body of a successful BaseModel to the view,
 * or shows an error message on failure.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.CitySelectView;

public class CitySelectPresenter extends BasePresenter<CitySelectView> {

    public CitySelectPresenter(CitySelectView baseView) {
        super(baseView);
    }

    public void getCityList() {
        // The raw BaseObserver gives onSuccess an Object, so the result is cast to BaseModel
        // before its body is read. Only responses with code "200" arrive there.
        addDisposable(apiServer.queryCityList(), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    baseView.onCityListSuccess(((BaseModel) result).getBody());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
