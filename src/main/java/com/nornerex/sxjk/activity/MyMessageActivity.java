/*
 * Shows the user's message list in a vertical RecyclerView with a divider and closes when the
 * toolbar back icon is tapped. initListener builds the list from identical InfoModel entries, each
 * with the same title and release date, and passes it to MyMessageAdapter.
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
import com.nornerex.sxjk.adapter.MyMessageAdapter;
import com.nornerex.sxjk.base.BaseActivity;
import com.nornerex.sxjk.divider.ListDivider;
import com.nornerex.sxjk.mvp.model.InfoModel;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    private MyMessageAdapter messageAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        tv_toolbar_title.setText(R.string.app_my_msg);
        iv_toolbar_left.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        //设置RecyclerView布局管理器为垂直列表布局
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new ListDivider(this, 0, 3,
                ContextCompat.getColor(this, R.color.colorDividerLine)));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        List<InfoModel> list = new ArrayList<>();

        // Starting at 1 and stopping before 20 gives 19 entries.
        for (int i = 1; i < 20 ; i++) {
            InfoModel model = new InfoModel();
            model.setTitle("陕西妇幼健康工作发展状况良好");
            model.setReleaseDate("2019-11-11");
            list.add(model);
        }

        // The adapter is created only after the list is complete.
        messageAdapter = new MyMessageAdapter(this, list);
        mRecyclerView.setAdapter(messageAdapter);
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
