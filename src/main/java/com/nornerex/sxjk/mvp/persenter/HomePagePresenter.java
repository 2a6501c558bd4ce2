/*
 * Presenter for the home page that issues three independent requests: the column list, the banner
 * list and the content list. Each successful BaseModel body goes to its own view callback. Each
 * request has its own BaseObserver, so they may finish in any order and each failure is reported
 * separately through showError.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.HomePageView;

import java.util.HashMap;

public class HomePagePresenter extends BasePresenter<HomePageView> {

    public HomePagePresenter(HomePageView baseView) {
        super(baseView);
    }


    public void getColumnList(HashMap<String, Object> map) {
        // The caller's parameter map is passed to getChannelList unchanged.
        addDisposable(apiServer.getChannelList(map), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result != null) {
                    baseView.onGetContentColumnList(result.getBody());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getBannerList(String channelId, String type) {
        // channelId and type are passed through as given, and a successful body goes to
        // onGetBannerList.
        addDisposable(apiServer.getBannerList(channelId, type), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result != null) {
                    baseView.onGetBannerList(result.getBody());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getContentList(String channelId, String typeIds) {
        // Only channelId (second argument) and typeIds (sixth) are set. The other eight arguments
        // are empty strings.
        addDisposable(apiServer.getContentList("", channelId, "", "", "", typeIds, "", "",  "", ""), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result != null) {
                    baseView.onGetContentList(result.getBody());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
