/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry
 * here serves: a RecyclerView adapter over a list and one row layout, with a load-more footer.
 * Binding the footer asks the listener for the next page once; loadMoreComplete readies it for the
 * next, loadMoreFail shows a retry, and loadMoreEnd stops paging until new data is set.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int FOOTER = 0x10000555;
    private static final int IDLE = 0, LOADING = 1, FAILED = 2, END = 3;

    protected Context mContext;
    private final int layoutResId;
    private List<T> mData;
    private RequestLoadMoreListener loadMoreListener;
    private int loadMoreStatus = IDLE;
    private boolean showEnd;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreStatus = IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // Redraws every row, where the library notifies only the inserted range through
        // notifyItemRangeInserted.
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(IDLE);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(FAILED);
    }

    /** Ends paging; the footer then says so unless gone is true. */
    public void loadMoreEnd(boolean gone) {
        showEnd = !gone;
        setLoadMoreStatus(END);
    }

    private void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return loadMoreListener != null && !mData.isEmpty() && (loadMoreStatus != END || showEnd);
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? FOOTER : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setGravity(android.view.Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // Always makes a plain BaseViewHolder cast to K, unlike the library, which creates an
            // instance of the adapter's own K class by reflection.
            return (K) new BaseViewHolder(footer);
        }
        return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != FOOTER) {
            convert(holder, mData.get(position));
            return;
        }
        TextView footer = (TextView) holder.itemView;
        footer.setOnClickListener(null);
        if (loadMoreStatus == END) {
            footer.setText("没有更多数据");
        } else if (loadMoreStatus == FAILED) {
            footer.setText("加载失败，点击重试");
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestMore((TextView) v);
                }
            });
        } else {
            footer.setText("正在加载...");
            if (loadMoreStatus == IDLE) requestMore(footer);
        }
    }

    private void requestMore(final TextView footer) {
        loadMoreStatus = LOADING;
        footer.setText("正在加载...");
        footer.post(new Runnable() {
            @Override
            public void run() {
                loadMoreListener.onLoadMoreRequested();
            }
        });
    }
}
