/*
 * An image view whose measured height follows its measured width and a stored width-to-height
 * ratio. Changing the mode or the ratio requests a new layout, so the next measure pass applies
 * it.
 */
package com.nornerex.sxjk.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按宽高比缩放的 ImageView：WIDTH 以宽度为准算出高度
 */
public class ScaleImageView extends AppCompatImageView {

    public enum ImageScaleType {
        WIDTH
    }

    private ImageScaleType imageScaleType = ImageScaleType.WIDTH;
    /**
     * 宽高比（宽 / 高）
     */
    private float scaleRatio = 1f;

    public ScaleImageView(Context context) {
        super(context);
    }

    public void setScaleType(ImageScaleType type) {
        imageScaleType = type;
        requestLayout();
    }

    public void setScaleRatio(float ratio) {
        scaleRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageScaleType == ImageScaleType.WIDTH) {
            int width = getMeasuredWidth();
            // Height is width divided by the ratio, truncated toward zero; e.g. 300 px wide at
            // ratio 1.5 gives 200 px.
            setMeasuredDimension(width, (int) (width / scaleRatio));
        }
    }
}
