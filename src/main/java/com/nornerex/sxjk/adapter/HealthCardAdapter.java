/*
 * Binds each health-card row with the holder's name, ID number and a QR image decoded from the
 * card's Base64 text. Tapping the QR image opens ElectronicCardScanActivity with an empty bundle.
 * Tapping the row opens ElectronicCardInfoActivity with the whole card under the key "item". Both
 * taps go through IntentUtils.startActivityClearTop with the context passed to the constructor.
 */
package com.nornerex.sxjk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.activity.ElectronicCardInfoActivity;
import com.nornerex.sxjk.activity.ElectronicCardScanActivity;
import com.nornerex.sxjk.mvp.model.HealthCardModel;
import com.nornerex.sxjk.utils.IntentUtils;

import java.util.List;

public class HealthCardAdapter extends BaseQuickAdapter<HealthCardModel, BaseViewHolder> {
    private Context context;

    public HealthCardAdapter(Context context, List<HealthCardModel> data) {
        super(R.layout.item_electronic_card, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HealthCardModel item) {
        helper.setText(R.id.tv_username, item.getName());
        helper.setText(R.id.tv_id_no, item.getIdNumber());
        String img = item.getQrCodeText();
        if (!TextUtils.isEmpty(img)) {
            // Base64.decode throws IllegalArgumentException on malformed text. decodeByteArray
            // returns null for bytes that are not an image, which leaves the ImageView empty.
            byte[] decode = Base64.decode(img, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            helper.setImageBitmap(R.id.iv_qr_img, bmp);
        } else {
            //复用的行不留上一张卡的二维码
            ((ImageView) helper.getView(R.id.iv_qr_img)).setImageResource(R.mipmap.ic_launcher);
        }

        // Listeners are set again on every bind, so a recycled row always acts on the card it
        // currently shows.
        helper.setOnClickListener(R.id.iv_qr_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                IntentUtils.startActivityClearTop(context, bundle, ElectronicCardScanActivity.class);
            }
        });

        helper.setOnClickListener(R.id.cl_parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The final item captured here is the one bound to this row, and it is handed over
                // whole under "item".
                bundle.putSerializable("item", item);
                IntentUtils.startActivityClearTop(context, bundle, ElectronicCardInfoActivity.class);
            }
        });
    }
}
