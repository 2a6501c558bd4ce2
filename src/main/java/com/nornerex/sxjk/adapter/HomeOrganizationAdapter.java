/*
 * Shows each nearby organization's title and a distance label in an item_home_nearby row. The
 * organization's image is loaded with Glide and given rounded corners.
 */
package com.nornerex.sxjk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.adapter.otheradapter.CommonAdapter;
import com.nornerex.sxjk.adapter.otheradapter.ViewHolder;
import com.nornerex.sxjk.mvp.model.HomeNearbyModel;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeOrganizationAdapter extends CommonAdapter<HomeNearbyModel> {
    private Context context;

    public HomeOrganizationAdapter(Context context, List<HomeNearbyModel> data) {
        super(context, data, R.layout.item_home_nearby);
        this.context = context;
    }
    @Override
    public void convert(ViewHolder helper, HomeNearbyModel item, int position) {
        helper.setText(R.id.tv_nearby_title, item.getTitle());
        // The label is "距离" plus the distance plus "米". For example, "350" gives "距离350米", while a
        // null or empty distance gives "距离0米".
        String distance = "距离";
        if (!TextUtils.isEmpty(item.getDistance())) {
            distance = distance + item.getDistance() + "米";
        } else
            distance = distance + "0米";
        helper.setText(R.id.tv_nearby_distance, distance);
        // RoundedCornersTransformation(28, 0) rounds the corners with a radius of 28 and no
        // margin. It is applied as the bitmap transform.
        Glide.with(context).load(item.getImgResId())
                .apply(RequestOptions.bitmapTransform( new RoundedCornersTransformation(28, 0)))
                .into((ImageView) helper.getView(R.id.iv_nearby_img));
    }
}
