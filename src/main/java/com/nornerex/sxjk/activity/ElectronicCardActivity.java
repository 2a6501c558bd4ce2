/*
 * Shows the health card screen. initView sets up the toolbar and an initial tip, then initData
 * fills a vertical list with card entries and rewrites the tip with how many of ten slots remain.
 * The card list is held in data and shared between initData, the adapter and the click handler.
 * The back icon closes the screen and the opened-hospital icon opens OpenedHospitalActivity, while
 * the presenter callbacks are left empty.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.adapter.HealthCardAdapter;
import com.nornerex.sxjk.base.BaseMvpActivity;
import com.nornerex.sxjk.mvp.model.HealthCardModel;
import com.nornerex.sxjk.mvp.persenter.PerfectPresenter;
import com.nornerex.sxjk.mvp.view.PerfectInfoView;
import com.nornerex.sxjk.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊卡界面
 */
public class ElectronicCardActivity extends BaseMvpActivity<PerfectPresenter> implements PerfectInfoView {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;


    /**
     * 健康卡
     */
    @BindView(R.id.rv_health_card)
    RecyclerView rv_health_card;//健康卡的RV;
    private HealthCardAdapter healthCardAdapter;
    private LinearLayoutManager linearLayoutManager;//健康卡区的布局
    /**
     * Created on the first initData and cleared on later calls, so running initData again replaces
     * the entries rather than appending a second set; the adapter shares this same list.
     */
    private List<HealthCardModel> data;
    /**
     * 右上角添加就诊卡
     */
    @BindView(R.id.tv_toolbar_right)
    TextView tv_toolbar_right;

    /**
     * 绑卡状态提示
     */
    @BindView(R.id.tv_select_health_card)
    TextView tv_select_health_card;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elctronic_card;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.eletronic_card_title);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        iv_toolbar_right.setVisibility(View.VISIBLE);
        tv_toolbar_right.setVisibility(View.GONE);
        // Shows the tip with the full limit of 10 until initData recomputes it from the list size.
        tv_select_health_card.setText(String.format(getString(R.string.eletronic_card_add_tip), 10));
    }

    @Override
    protected void initData() {
        // A new LinearLayoutManager, vertical by default, is set each time initData runs.
        linearLayoutManager = new LinearLayoutManager(this);
        rv_health_card.setLayoutManager(linearLayoutManager);
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }

        // Adds five models with the same fixed name and id number, one per pass.
        for (int i = 0; i < 5; i++) {
            HealthCardModel model = new HealthCardModel();
            model.setName("张三");
            model.setIdNumber("610000000000000000");
            data.add(model);
        }
        healthCardAdapter = new HealthCardAdapter(this, data);
        rv_health_card.setAdapter(healthCardAdapter);
        // The remaining count is 10 minus the list size; with the five entries above, the tip is
        // formatted with 5.
        tv_select_health_card.setText(String.format(getString(R.string.eletronic_card_add_tip), (10 - data.size())));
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
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.tv_select_health_card, R.id.iv_opened_hospital})
    public void onClickEvent(View v) {

        // Clicks on other bound ids, such as the right toolbar icon, match no case and do nothing.
        switch (v.getId()) {
            case R.id.tv_select_health_card:
                if (data != null && data.size() != 0) {
                    data.size();
                }
                break;
            case R.id.iv_opened_hospital:
                // Delegates starting OpenedHospitalActivity to IntentUtils, passing null for its
                // second argument.
                IntentUtils.startActivityClearTop(this, null, OpenedHospitalActivity.class);
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }
}
