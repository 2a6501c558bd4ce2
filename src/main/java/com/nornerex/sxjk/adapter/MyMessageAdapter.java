/*
 * Uses the same row layout, text fields and tap behavior as InfoAdapter. A message without a title
 * image shows the banner drawable instead of hiding the image. The WebViewActivity is started with
 * the context passed to the constructor.
 */
package com.nornerex.sxjk.adapter;

import android.content.Context;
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

public class MyMessageAdapter extends BaseQuickAdapter<InfoModel, BaseViewHolder> {

    private Context context;

    public MyMessageAdapter(Context context, List<InfoModel> data) {
        super(R.layout.item_home_info, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final InfoModel item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getReleaseDate());
        String titleImg = item.getTitleImg();
        if (!TextUtils.isEmpty(titleImg)) {
            // A relative image path gets the same fixed server prefix that WebViewActivity adds to
            // relative urls. Matching is case-sensitive.
            if (!titleImg.startsWith("https") && !titleImg.startsWith("http") && !titleImg.startsWith("HTTPS") && !titleImg.startsWith("HTTP")) {
                titleImg = "http://portal.example:8080" + titleImg;
            }
            // Glide loads use BaseQuickAdapter's mContext, while the click handler below uses the
            // stored context.
            Glide.with(mContext).load(titleImg).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(20, 0)))
                    .placeholder(R.drawable.icon_loading_error)
                    .into((ImageView) holder.getView(R.id.iv_info_img));
        } else
            Glide.with(mContext).load(R.drawable.banner).placeholder(R.drawable.icon_loading_error).
                    into((ImageView) holder.getView(R.id.iv_info_img));
        // A tap opens the item's url under the title "内容详情". WebViewActivity deals with a relative
        // url itself and loads nothing when the url is empty.
        holder.setOnClickListener(R.id.ll_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "内容详情");
                bundle.putString("url", item.getUrl());
                IntentUtils.startActivityClearTop(context, bundle, WebViewActivity.class);
            }
        });
    }
}
