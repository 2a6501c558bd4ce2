package com.nornerex.sxjk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.adapter.InfoAdapter;
import com.nornerex.sxjk.base.BaseMvpFragment;
import com.nornerex.sxjk.divider.ListDivider;
import com.nornerex.sxjk.mvp.model.BaseListModel;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.model.ColumnModel;
import com.nornerex.sxjk.mvp.persenter.InfoPresenter;
import com.nornerex.sxjk.mvp.view.InfoView;
import com.nornerex.sxjk.utils.ToastUtils;

import java.util.List;

/**
 * 资讯fragment
 */

public class InfoFragment extends BaseMvpFragment<InfoPresenter> implements InfoView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    //无数据显示
    @BindView(R.id.ly_no_data)
    LinearLayout ly_no_data;
    @BindView(R.id.ll_no_network)
    LinearLayout ll_no_network;

    private InfoAdapter infoAdapter;
    private LinearLayoutManager linearLayoutManager;

    private int pageSize = 10;
    private int pageNo = 1;
    private String channelIds = "";

    private boolean isLoadMore = false;

    /**
     * The column is stored in the arguments under "column" so initView can read it back after the
     * fragment is re-created.
     */
    public static InfoFragment newInstance(ColumnModel columnModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("column", columnModel);
        InfoFragment infoFragment = new InfoFragment();
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    @Override
    protected void initView(View view) {
        // Arguments must hold "column"; a fragment built without newInstance has no arguments, and
        // this line throws.
        channelIds = ((ColumnModel) getArguments().get("column")).getId() + "";
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ListDivider listDivider = new ListDivider(getActivity(), 0, 3, ContextCompat.getColor(getActivity(), R.color.colorDividerLine));
        mRecyclerView.addItemDecoration(listDivider);

        // Starts with the list shown and both placeholders hidden.
        ly_no_data.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        ll_no_network.setVisibility(View.GONE);
        //adapter: a rebuilt page starts again at page 1
        pageNo = 1;
        isLoadMore = false;
        initAdapter();
    }

    private void initAdapter() {
        // Starts empty; the first page arrives through onGetContentPageList.
        infoAdapter = new InfoAdapter(null);
        infoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        mRecyclerView.setAdapter(infoAdapter);
    }

    @Override
    protected void onLazyLoad() {
        // Requests only when a channel id is present; otherwise it only logs.
        if (!TextUtils.isEmpty(channelIds)) {
            presenter.getContentPageList(channelIds, pageNo, pageSize);
        } else {
            Log.d("", "channelIds " + channelIds);
        }

    }

    @Override
    protected InfoPresenter createPresenter() {
        return new InfoPresenter(this);
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_info;
    }

    /**
     * isLoadMore decides whether a page is appended or replaces the list. Loading stops once the
     * item count reaches totalCount. For example, with totalCount 23 and pageSize 10, page 3
     * brings 23 items and loadMoreEnd is called. An empty or null later page ends loading and
     * keeps the list; an empty first page shows the no-data view and hides the list.
     */
    @Override
    public void onGetContentPageList(Object entity) {
        BaseListModel model = (BaseListModel) entity;
        List data = (List) model.getData();
        if (data != null && data.size() != 0) {
            ly_no_data.setVisibility(View.GONE);
            ll_no_network.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (isLoadMore) {
                infoAdapter.addData(data);
            } else {
                infoAdapter.setNewData(data);
            }
            if (infoAdapter.getData().size() >= model.getTotalCount()) {
                infoAdapter.loadMoreEnd(true);
            } else {
                infoAdapter.loadMoreComplete();
            }
        } else if (isLoadMore) {
            infoAdapter.loadMoreEnd(true);
        } else {
            ly_no_data.setVisibility(View.VISIBLE);
            ll_no_network.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Moves to the next page before requesting it, and marks the reply to be appended. A failure
     * moves back, so a retry asks for the same page.
     */
    private void loadMore() {
        pageNo++;
        isLoadMore = true;
        presenter.getContentPageList(channelIds, pageNo, pageSize);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // The adapter may not exist yet if the error arrives before initAdapter.
        if (infoAdapter != null)
            infoAdapter.loadMoreFail();
        // A failed next page is asked for again by the retry.
        if (isLoadMore)
            pageNo--;
        ToastUtils.showShortToast(model.getMessage());
    }

    @Override
    public void showError(String errorMsg) {
        if (infoAdapter != null)
            infoAdapter.loadMoreFail();
        if (isLoadMore)
            pageNo--;
        // Only this exact message switches to the no-network view. Other errors leave the views
        // unchanged.
        if (errorMsg.equals("网络异常")) {
            ly_no_data.setVisibility(View.GONE);
            ll_no_network.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts again at page 1; the reply replaces the list.
     */
    public void update() {
        pageNo = 1;
        isLoadMore = false;
        presenter.getContentPageList(channelIds, pageNo, pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
