/*
 * Rotates a list of strings as single-line, end-ellipsized TextViews inside a ViewFlipper, fading
 * from one line to the next every three seconds. A click on a line reports that line's index and
 * view to the listener. The listener is read at click time, so it can be set before or after
 * startWithList, and each startWithList call discards the previous lines and restarts the cycle.
 */
package com.nornerex.sxjk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;


import java.util.List;

/**
 * 跑马灯：逐条轮播文字，点击当前条目回调其位置
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Flip interval in milliseconds.
     */
    private static final int INTERVAL = 3000;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /**
     * Stops flipping and removes the old children first, so lines from an earlier list never stay
     * in the cycle.
     */
    public void startWithList(List<String> titles) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click listener reports its own index rather than
            // the loop variable's last value.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(titles.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        // With zero or one line there is nothing to rotate, so flipping stays off; an empty list
        // leaves the view empty.
        if (titles.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
