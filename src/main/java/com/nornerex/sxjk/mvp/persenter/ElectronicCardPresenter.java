/*
 * Presenter for the user-info form. updateUserInfo packs the edited fields into a request map and
 * reports success to the PerfectInfoView, and getCityList loads the region list. Both calls run
 * through BaseObserver, so success means code "200" and failures end in showError.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.PerfectInfoView;

import java.util.HashMap;
import java.util.Map;

public class ElectronicCardPresenter extends BasePresenter<PerfectInfoView> {
    public ElectronicCardPresenter(PerfectInfoView baseView) {
        super(baseView);
    }

    public void updateUserInfo(String id, String phone, String idCard, String province, String city, String area, String homeAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("phone", phone);
        // Map keys differ from the parameter names: idCard is sent under "carId" and homeAddress
        // under "linkName".
        map.put("carId", idCard);
        map.put("provinceId", province);
        map.put("cityId", city);
        map.put("areaId", area);
        map.put("linkName", homeAddress);

        addDisposable(apiServer.updateUser(map), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object result) {
                // The response content is ignored. Reaching onSuccess already means the update
                // returned code "200".
                baseView.onPerfectInfoSuccess();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getCityList(){
        // Data comes from queryCountryList but is delivered through the view's onCityListSuccess
        // callback.
        addDisposable(apiServer.queryCountryList(), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object result) {
                if (result!= null) baseView.onCityListSuccess(((BaseModel) result).getBody());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
