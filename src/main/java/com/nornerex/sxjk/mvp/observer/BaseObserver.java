/*
 * Shared RxJava observer for the presenters' network calls. onStart shows the view's loading
 * state, onNext sorts each response into success or an error, and onError and onComplete hide
 * loading. ResponseBody results always count as success. AppointBaseModel results succeed on
 * return code SUCCESS or SYS_NODATA, and every other result is treated as a BaseModel that
 * succeeds only on code "200". Network and parsing failures map to fixed messages, and all
 * failures reach the abstract onError(String) that each subclass implements alongside onSuccess.
 */
package com.nornerex.sxjk.mvp.observer;

import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nornerex.sxjk.mvp.model.AppointBaseModel;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.view.BaseView;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    /**
     * Internal error categories used only to pick a message in onException. The values themselves
     * carry no meaning but must stay distinct for the switch.
     */
    public static final int PARSE_ERROR = 1001;
    public static final int BAD_NETWORK = 1002;
    public static final int CONNECT_ERROR = 1003;
    public static final int CONNECT_TIMEOUT = 1004;

    /**
     * May be null. Every use below is null-checked, so the observer also runs without a view.
     */
    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) view.showLoading();
    }

    @Override
    public void onNext(T baseModel) {
        try {
            // Branch order matters. Raw bodies are checked first so they skip any code check, and
            // anything that is not an AppointBaseModel is cast to BaseModel; a result of another
            // type throws into the catch below.
            if (baseModel instanceof ResponseBody) {
                onSuccess(baseModel);
            } else if (baseModel instanceof AppointBaseModel) {
                String code = ((AppointBaseModel) baseModel).getReturnCode();
                // SYS_NODATA counts as success, so an empty appointment result still reaches
                // onSuccess instead of showing an error.
                if (code.equals("SUCCESS") || code.equals("SYS_NODATA")) {
                    onSuccess(baseModel);
                } else {
                    if (view != null)
                        view.showError(((AppointBaseModel) baseModel).getReturnMsg());
                }
            } else {
                String code = ((BaseModel) baseModel).getCode();
                if (code != null && code.equals("200")) {
                    onSuccess(baseModel);
                } else {
                    // A BaseModel whose code is not "200", including a null code, goes to the
                    // view's onErrorCode with the whole model rather than to onError(String).
                    if (view != null) view.onErrorCode((BaseModel) baseModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (baseModel instanceof BaseModel) onError(((BaseModel) baseModel).getMessage());
            else onError(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden first, so every failure path leaves the view idle before the message
        // is shown.
        if (view != null) view.hideLoading();
        // Example: an UnknownHostException maps to CONNECT_ERROR and then to the connection-error
        // message. An exception of an unlisted type, such as IllegalStateException, reaches
        // onError(String) with its toString text, and a null throwable gets a fixed fallback
        // message.
        if (e instanceof HttpException) {
            onException(BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(PARSE_ERROR);
        } else {
            if (e != null) onError(e.toString());
            else onError("未知错误");
        }
    }

    private void onException(int errorType) {
        switch (errorType) {
            case CONNECT_ERROR:
                onError("连接错误");
                break;
            case CONNECT_TIMEOUT:
                onError("连接超时");
                break;
            case BAD_NETWORK:
                onError("网络问题");
                break;
            case PARSE_ERROR:
                onError("解析数据失败");
                break;
            default:
                break;
        }
    }

    /**
     * Hides loading after a normal completion. The error branches inside onNext do not hide it
     * themselves.
     */
    @Override
    public void onComplete() {
        if (view != null) view.hideLoading();
    }

    /**
     * Called only for results that pass the type and code checks in onNext.
     */
    public abstract void onSuccess(T result);

    /**
     * Receives every failure message from this class: from onNext's catch, from onError(Throwable)
     * and from onException.
     */
    public abstract void onError(String msg);
}
