/*
 * Presenter that loads one page of content for a channel and passes the page to the view as a
 * BaseListModel.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.mvp.model.BaseListModel;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.InfoView;

public class InfoPresenter extends BasePresenter<InfoView> {

    public InfoPresenter(InfoView baseView) {
        super(baseView);
    }


    public void getContentPageList(String channelId, int pageNo, int pageSize) {
        // Paging values are sent as strings, so page 2 of size 20 becomes "2" and "20". channelId
        // is the fourth of twelve arguments, and every other non-paging argument is an empty
        // string.
        addDisposable(apiServer.getContentPageList("", "", "", channelId, "", "", "", "", "", "", pageNo + "", pageSize + ""), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel result) {
                if (result != null) {
                    // The body is cast to BaseListModel. A null body is dropped, so the view is
                    // not called for a successful response without data.
                    BaseListModel data = (BaseListModel) result.getBody();
                    if (data != null)
                        baseView.onGetContentPageList(data);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
