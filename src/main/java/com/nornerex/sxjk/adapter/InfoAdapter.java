/*
 * Shows each information item's title, release date and optional title image. Tapping the row
 * opens the item's url in WebViewActivity under the title "内容详情".
 */
package com.nornerex.sxjk.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.activity.WebViewActivity;
import com.nornerex.sxjk.mvp.model.InfoModel;
import com.nornerex.sxjk.utils.IntentUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class InfoAdapter extends BaseQuickAdapter<InfoModel, BaseViewHolder> {

    public InfoAdapter(List<InfoModel> list) {
        super(R.layout.item_home_info, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final InfoModel item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getReleaseDate());
        String titleImg = item.getTitleImg();
        if (!TextUtils.isEmpty(titleImg)) {
            // A relative image path gets the same server prefix that WebViewActivity adds to
            // relative urls. The check is case-sensitive, so only all-lowercase or all-uppercase
            // http schemes are left unchanged.
            if (!titleImg.startsWith("https") && !titleImg.startsWith("http") && !titleImg.startsWith("HTTPS") && !titleImg.startsWith("HTTP")) {
                titleImg = "http://portal.example:8080" + titleImg;
            }
            // Visibility is set in both branches because rows are recycled. Without an image the
            // view is hidden, so it does not keep the previous item's picture.
            holder.getView(R.id.iv_info_img).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(titleImg).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 0)))
                    .placeholder(R.drawable.icon_loading_error)
                    .into((ImageView) holder.getView(R.id.iv_info_img));
        } else
            holder.getView(R.id.iv_info_img).setVisibility(View.GONE);
        holder.setOnClickListener(R.id.ll_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "内容详情");
                bundle.putString("url", item.getUrl());
                // The url is passed unchanged, and WebViewActivity adds the prefix if it is
                // relative. The start uses BaseQuickAdapter's mContext.
                IntentUtils.startActivityClearTop(mContext, bundle, WebViewActivity.class);
            }
        });
    }
}
