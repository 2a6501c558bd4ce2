/*
 * Fills each appointment-record row with the hospital, doctor, department, order time, order
 * number and registration date. It also turns the record's numeric status code into a display
 * label.
 */
package com.nornerex.sxjk.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.mvp.model.AppointRecordModel;

import java.util.List;

public class AppointRecordAdapter extends BaseQuickAdapter<AppointRecordModel, BaseViewHolder> {
    private Context context;

    public AppointRecordAdapter(Context context, List<AppointRecordModel> list) {
        // Each element of the list becomes one item_appoint_record row through BaseQuickAdapter.
        super(R.layout.item_appoint_record, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppointRecordModel item) {
        holder.setText(R.id.tv_hospital_name_content, item.getHospName());
        holder.setText(R.id.tv_doctor_name_content, item.getDocName());
        holder.setText(R.id.tv_department_name_content, item.getDeptName());
        holder.setText(R.id.tv_order_date_content, item.getOrderTime());
        holder.setText(R.id.tv_order_no_content, item.getOrderNo());
        holder.setText(R.id.tv_reg_date_content, item.getRegDate());

        //1.未支付 2.挂号成功 3.已取号 4.已退费
        // 5.已取消 6.已爽约 7.已取消，退费中
        // 8.挂号失败 9.已支付 99.未知
        String status = item.getStatus();
        // The label stays empty when the status is null or empty, and also for any code not listed
        // below.
        String statusText = "";
        if (!TextUtils.isEmpty(status)) {
            // Matching is exact string equality, so "2" shows the success label while "02" or " 2"
            // shows nothing. For example, "7" maps to the cancelled-and-refund-pending label.
            if (status.equals("1")) {
                statusText = "未支付";
            } else if (status.equals("2")) {
                statusText = "挂号成功";
            } else if (status.equals("3")) {
                statusText = "已取号";
            } else if (status.equals("4")) {
                statusText = "已退费";
            } else if (status.equals("5")) {
                statusText = "已取消";
            } else if (status.equals("6")) {
                statusText = "已爽约";
            } else if (status.equals("7")) {
                statusText = "已取消，退费中";
            } else if (status.equals("8")) {
                statusText = "挂号失败";
            } else if (status.equals("9")) {
                statusText = "已支付";
            } else if (status.equals("99")) {
                statusText = "未知";
            }
        }
        // The text is always set, including when it is empty, so a recycled row never keeps the
        // previous record's status.
        holder.setText(R.id.tv_order_status_content, statusText);
    }
}
