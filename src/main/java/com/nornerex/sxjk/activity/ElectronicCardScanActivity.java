/*
 * Shows the card's QR code screen with a toolbar. Tapping the QR image, its tip text, the back
 * icon or anywhere on the parent container closes the screen. The layout comes from getLayoutId,
 * and the title reuses the card list's title string. The presenter callbacks and initData are left
 * empty.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.base.BaseMvpActivity;
import com.nornerex.sxjk.mvp.persenter.PerfectPresenter;
import com.nornerex.sxjk.mvp.view.PerfectInfoView;

/**
 * 就诊卡扫码页面
 */
public class ElectronicCardScanActivity extends BaseMvpActivity<PerfectPresenter> implements PerfectInfoView {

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
    @BindView(R.id.cl_parent_container)
    ConstraintLayout cl_parent_container;
    /**
     * Bound as a field and also as a click target, so tapping the code itself dismisses the
     * screen.
     */
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_elctronic_card_scan;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.eletronic_card_title);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        iv_toolbar_right.setVisibility(View.VISIBLE);
        // Hides the right text action so only the right icon shows beside the title.
        tv_toolbar_right.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.iv_qr_code, R.id.tv_qr_code_tip, R.id.cl_parent_container})
    public void onClickEvent(View v) {

        // Four ids share one case that finishes the activity; the right toolbar icon is bound too,
        // but it matches no case and does nothing.
        switch (v.getId()) {
            case R.id.iv_qr_code:
            case R.id.tv_qr_code_tip:
            case R.id.iv_toolbar_left:
            case R.id.cl_parent_container:
                finish();
                break;
        }
    }
}
