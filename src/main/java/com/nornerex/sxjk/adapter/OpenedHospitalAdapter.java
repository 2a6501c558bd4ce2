/*
 * Lists the opened hospitals, putting each one's name into an item_open_hospital row. The rest of
 * the list handling is left to BaseQuickAdapter.
 */
package com.nornerex.sxjk.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.mvp.model.OpenedHospitalModel;

import java.util.List;

public class OpenedHospitalAdapter extends BaseQuickAdapter<OpenedHospitalModel, BaseViewHolder> {
    private Context context;

    /**
     * Each element of the list becomes one row through BaseQuickAdapter.
     */
    public OpenedHospitalAdapter(Context context, List<OpenedHospitalModel> list) {
        super(R.layout.item_open_hospital, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OpenedHospitalModel item) {
        holder.setText(R.id.tv_opened_hospital_name, item.getName());
    }
}
