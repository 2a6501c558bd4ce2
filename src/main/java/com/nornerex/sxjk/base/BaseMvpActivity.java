/*
 * Base activity for MVP pages. It creates the presenter, shows and hides one lazily built loading
 * dialog for the BaseView callbacks, and detaches the presenter when destroyed.
 */
package com.nornerex.sxjk.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.persenter.BasePresenter;
import com.nornerex.sxjk.mvp.view.BaseView;
import com.nornerex.sxjk.utils.ToastUtils;
import com.nornerex.sxjk.widget.RoundProgress;

/**
 * MVP 页面基类：presenter 在 BaseActivity.onCreate 调用 initData 之前创建。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P presenter;
    private RoundProgress loadingDialog;

    /**
     * 不发请求的页面不必覆盖，presenter 为 null
     */
    protected P createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate: with the order swapped, presenter would still be null while
        // BaseActivity.onCreate runs subclass setup.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        // Built once and reused by every later showLoading.
        if (loadingDialog == null) {
            loadingDialog = new RoundProgress(this, R.style.CustomDialog);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastUtils.showShortToast(msg);
    }

    /**
     * 服务端返回错误码：子类自行提示 message
     */
    @Override
    public void onErrorCode(BaseModel model) {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes and detaches the presenter so it stops
        // calling back into this page.
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
