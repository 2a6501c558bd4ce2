/*
 * Base of the presenters. It holds the view, a NetworkService from ApiRetrofit and a lazily
 * created CompositeDisposable. addDisposable subscribes each request on the io scheduler, delivers
 * results to the observer on the main thread and keeps the subscription. detachView drops the view
 * and disposes every kept subscription.
 */
package com.nornerex.sxjk.mvp.persenter;

import com.nornerex.sxjk.api.ApiRetrofit;
import com.nornerex.sxjk.api.NetworkService;
import com.nornerex.sxjk.mvp.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * P层基类：请求在 io 线程发出，结果回到主线程交给 view。
 */
public class BasePresenter<V extends BaseView> {

    protected V baseView;
    /**
     * Each presenter asks the ApiRetrofit singleton for the service when it is constructed.
     */
    protected NetworkService apiServer = ApiRetrofit.getInstance().getService(NetworkService.class);
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * 页面销毁时调用，取消未完成的请求
     */
    public void detachView() {
        baseView = null;
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable disposes anything added later straight away, so a
            // request added after detachView is cancelled at once.
            compositeDisposable.dispose();
        }
    }

    public void addDisposable(Observable<?> observable, DisposableObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
