/*
 * Lists the hospitals from the opend_hospital_array string resource in a vertical RecyclerView
 * with a divider, and closes when the toolbar back icon is tapped. initListener turns each array
 * entry into an OpenedHospitalModel, in resource order, and passes the list to
 * OpenedHospitalAdapter.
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

public class OpenedHospitalActivity extends BaseActivity {

    @BindView(R.id.rv_opened_hospital)
    RecyclerView rv_opened_hospital;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    private OpenedHospitalAdapter hospitalAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opened_hospital;
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.opened_hospital);
        iv_toolbar_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        //设置RecyclerView布局管理器为垂直列表布局
        linearLayoutManager = new LinearLayoutManager(this);
        rv_opened_hospital.addItemDecoration(new ListDivider(this, 0, 3,
                ContextCompat.getColor(this, R.color.colorDividerLine)));
        rv_opened_hospital.setLayoutManager(linearLayoutManager);

        // An empty array gives an empty list and so an empty RecyclerView.
        String[] hospitals = this.getResources().getStringArray(R.array.opend_hospital_array);
        List<OpenedHospitalModel> list = new ArrayList<>();

        for (int i = 0; i < hospitals.length; i++) {
            OpenedHospitalModel model = new OpenedHospitalModel();
            // The id is the entry's position as a string: the first hospital gets "0", the second
            // "1", and so on.
            model.setId(i + "");
            model.setName(hospitals[i]);
            list.add(model);
        }

        // The adapter is set after the layout manager and divider are in place.
        hospitalAdapter = new OpenedHospitalAdapter(this, list);
        rv_opened_hospital.setAdapter(hospitalAdapter);

    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClickEvent(View view) {
        // Only the back icon is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
