/*
 * Fragment counterpart of the MVP activity base, using the host activity for its loading dialog.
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
 * MVP Fragment 基类：presenter 在 onCreate 中创建，可以为 null。
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    protected P presenter;
    private RoundProgress loadingDialog;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate and before onCreateView, so presenter exists by the time
        // initView and onLazyLoad run.
        presenter = createPresenter();
    }

    @Override
    public void showLoading() {
        // getActivity is null once detached; a finishing host also gets no dialog.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // The dialog is tied to the host activity and built once.
            loadingDialog = new RoundProgress(getActivity(), R.style.CustomDialog);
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

    @Override
    public void onErrorCode(BaseModel model) {
        hideLoading();
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog and detaches the presenter before the fragment is destroyed.
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
