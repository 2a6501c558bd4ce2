/*
 * Shows each home-menu entry's title and image in an item_home_models row through CommonAdapter,
 * and loads the image with Glide.
 */
package com.nornerex.sxjk.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.adapter.otheradapter.CommonAdapter;
import com.nornerex.sxjk.adapter.otheradapter.ViewHolder;
import com.nornerex.sxjk.mvp.model.HomeModels;

import java.util.List;

public class HomeModelAdapter extends CommonAdapter<HomeModels> {

    private Activity context;

    public HomeModelAdapter(Activity context, List<HomeModels> data) {
        super(context, data, R.layout.item_home_models);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, HomeModels item, int position) {
        helper.setText(R.id.tv_model_title, item.getTitle());
        // Tying Glide to the Activity links the load to that activity's lifecycle. The placeholder
        // shows until the image is ready.
        Glide.with(context).load(item.getImgResId())
                .placeholder(R.drawable.icon_loading_error)
                .into((ImageView) helper.getView(R.id.iv_model_img));
    }
}
