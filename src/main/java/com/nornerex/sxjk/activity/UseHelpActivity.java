/*
 * Lists the opened hospitals on the help screen. initListener builds one OpenedHospitalModel per
 * entry of the opend_hospital_array string array and shows them in a RecyclerView with a linear
 * layout and ListDivider separators. initView sets the toolbar title and shows the back icon,
 * initData does nothing, and tapping the back icon finishes the activity.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.adapter.OpenedHospitalAdapter;
import com.nornerex.sxjk.base.BaseActivity;
import com.nornerex.sxjk.divider.ListDivider;
import com.nornerex.sxjk.mvp.model.OpenedHospitalModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：使用帮助（已开通医院）
 */
public class UseHelpActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.rv_opened_hospital)
    RecyclerView rv_opened_hospital;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    private LinearLayoutManager linearLayoutManager;
    private OpenedHospitalAdapter hospitalAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opened_hospital;
    }

    @Override
    protected void initListener() {
        // A LinearLayoutManager created this way lays rows out vertically, one hospital per row.
        linearLayoutManager = new LinearLayoutManager(this);
        //实现分割线类，参数进行配置
        rv_opened_hospital.addItemDecoration(new ListDivider(this,
                0,
                3,
                ContextCompat.getColor(this, R.color.colorDividerLine)));
        //设置具体布局管理器
        rv_opened_hospital.setLayoutManager(linearLayoutManager);
        //配置适配器
        final String[] hospitalArray = getResources().getStringArray(R.array.opend_hospital_array);
        // Each id is the array index as text, so the third hospital gets "2"; names come straight
        // from the array, and an empty array gives an empty list.
        List<OpenedHospitalModel> list = new ArrayList<>();
        for (int i = 0; i < hospitalArray.length; i++) {
            OpenedHospitalModel hospitalModel = new OpenedHospitalModel();
            hospitalModel.setId(i + "");
            hospitalModel.setName(hospitalArray[i]);
            list.add(hospitalModel);
        }
        hospitalAdapter = new OpenedHospitalAdapter(this, list);
        rv_opened_hospital.setAdapter(hospitalAdapter);
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.user_help_title);
        iv_toolbar_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClickEvent(View view) {
        // The back icon is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

}
