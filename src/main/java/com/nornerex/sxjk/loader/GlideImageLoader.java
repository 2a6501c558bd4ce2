/*
 * Banner image loader that loads pictures with Glide and builds the ScaleImageView each banner
 * page shows. Every load is rounded with corner radius 18 and margin 0. displayImage picks the
 * source by the path's type. A String gets the image-host prefix unless it starts with an http or
 * https scheme in all lower or all upper case. Any other non-null object goes to Glide unchanged,
 * and null falls back to the bundled banner drawable.
 */
package com.nornerex.sxjk.loader;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.utils.DensityUtil;
import com.nornerex.sxjk.widget.ScaleImageView;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path != null) {
            if (path instanceof String) {
                String imgUrl = (String) path;
                // relative paths are served from the image host
                if (!imgUrl.startsWith("https") && !imgUrl.startsWith("http") && !imgUrl.startsWith("HTTPS") && !imgUrl.startsWith("HTTP")) {
                    // The prefix has no trailing slash, so the relative path must begin with one:
                    // "/img/a.png" becomes the host prefix followed by "/img/a.png".
                    imgUrl = "http://service-b.example:8080" + imgUrl;
                }

                Glide.with(context)
                        .load(imgUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(18, 0))).into(imageView);
            } else {
                Glide.with(context)
                        .load(path)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(18, 0))).into(imageView);
            }
        } else {
            // A null path still shows an image, the bundled banner drawable with the same
            // rounding, so an empty banner slot is never blank.
            Glide.with(context)
                    .load(R.drawable.banner)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(18, 0))).into(imageView);
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        ScaleImageView imageView = new ScaleImageView(context);
        // The view width is the screen width reduced by the pixel value of 40 dp. The height wraps
        // content, so the scaling set below decides it.
        int screenWidth = DensityUtil.getWidth(context) - DensityUtil.dip2px(context, 40);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ScaleImageView.ImageScaleType.WIDTH);
        imageView.setScaleRatio(2.0285714f);
        imageView.setAdjustViewBounds(true);
        // This is the standard ImageView scale type, separate from the ScaleImageView mode set
        // above. FIT_XY stretches the bitmap to fill the view bounds.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The blue background sits behind the image and is what shows before Glide delivers the
        // picture.
        imageView.setBackground(context.getResources().getDrawable(R.drawable.bg_blue));
        return imageView;
    }
}
