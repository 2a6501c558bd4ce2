/*
 * A vertical index bar that draws 30 labels, four group names then A to Z, in equal slices of its
 * height, and maps a touch's y position to a slice. While a finger is down it highlights that
 * slice, tints the background and calls the listener only when the slice changes. Lifting or
 * cancelling clears the highlight and the tint.
 */
package com.nornerex.sxjk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的索引栏：四个分组名和 A-Z，触摸到哪一项就回调哪一项
 */
public class LetterListView extends View {

    private static final String[] LETTERS = {"定位", "最近", "热门", "全部", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no label is touched; otherwise this is the index into LETTERS.
     */
    private int chosen = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        // Text size is 70% of a slice but never more than the width divided by 2.2, so labels fit
        // both ways.
        paint.setTextSize(Math.min(itemHeight * 0.7f, getWidth() / 2.2f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#1590E3") : Color.parseColor("#595959"));
            // The baseline sits three quarters of the way down each slice: with a height of 600 px
            // each slice is 20 px, and label 0 is drawn at y 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamping maps drags above or below the view to the first or last label.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackgroundColor(Color.parseColor("#20000000"));
            // Skipping an unchanged index avoids repeated callbacks while the finger moves within
            // one slice.
            if (index != chosen) {
                chosen = index;
                if (listener != null) {
                    listener.onTouchingLetterChanged(LETTERS[index]);
                }
            }
        }
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
