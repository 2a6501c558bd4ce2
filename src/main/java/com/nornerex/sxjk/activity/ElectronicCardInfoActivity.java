/*
 * Shows a card's detail screen. The toolbar offers back, and the rows open the card usage record
 * and help screens or start unbinding the card. Unbinding asks for confirmation in a CustomDialog
 * whose message includes the user name read from SPUtils under the key userName. Confirming shows
 * a success toast, dismisses the dialog and closes this screen, while cancelling only dismisses
 * the dialog. The presenter callbacks are left empty.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseMvpActivity;
import com.nornerex.sxjk.mvp.persenter.PerfectPresenter;
import com.nornerex.sxjk.mvp.view.PerfectInfoView;
import com.nornerex.sxjk.utils.IntentUtils;
import com.nornerex.sxjk.utils.SPUtils;
import com.nornerex.sxjk.utils.ToastUtils;
import com.nornerex.sxjk.widget.CustomDialog;

/**
 * 进入卡片信息界面
 */
public class ElectronicCardInfoActivity extends BaseMvpActivity<PerfectPresenter> implements PerfectInfoView {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    /**
     * 右上角添加就诊卡
     */
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;


    /**
     * 自定义弹出窗
     */
    private CustomDialog myDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_card_info;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.eletronic_card_info_title);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        iv_toolbar_right.setVisibility(View.VISIBLE);
        // The text action on the right of the toolbar is hidden so only the right icon shows.
        tv_toolbar_right.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onPerfectInfoSuccess() {
    }

    @Override
    public void onCardNameValid(Object data) {

    }

    @Override
    public void onCityListSuccess(Object object) {

    }

    // Click 处理
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.tv_user_card_record, R.id.tv_user_help, R.id.tv_user_unbound})
    public void onClickEvent(View v) {

        // Clicks on the right toolbar icon reach this method but match no case.
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            // The record and help screens are both started through IntentUtils with null as the
            // second argument.
            case R.id.tv_user_card_record:
                //用卡记录
                IntentUtils.startActivityClearTop(this, null, UseCardRecordActivity.class);
                break;
            case R.id.tv_user_help:
                //使用帮助
                IntentUtils.startActivityClearTop(this, null, UseHelpActivity.class);
                break;
            case R.id.tv_user_unbound:
                //解绑卡片

                myDialog = new CustomDialog(this, R.style.MyDialog);
                // Reads the stored user name with an empty string as the default, then formats it
                // into the unbound_tip message.
                String userName = SPUtils.get(this, "userName", "").toString();//获取用户姓名
                // A new dialog is built on every tap; setMessage, setCancel and setConfirm are
                // chained and show is called last.
                myDialog.setMessage(getString(R.string.unbound_tip, userName)).setCancel(getString(R.string.cancle), new CustomDialog.OnCancelListener() {
                    @Override
                    public void onCancel(CustomDialog dialog) {
                        //取消对话框
                        dialog.dismiss();
                    }
                }).setConfirm(getString(R.string.confrim), new CustomDialog.OnConfirmListener() {
                    // Confirming only shows the success toast and closes the screen; nothing here
                    // calls the presenter.
                    @Override
                    public void onConfirm(CustomDialog dialog) {
                        //确定对话框

                        ToastUtils.showShortToast(R.string.unbound_success);
                        //关闭当前对话框
                        dialog.dismiss();
                        //销毁当前页面
                        ElectronicCardInfoActivity.this.finish();
                    }
                }).show();
                break;
        }
    }
}
