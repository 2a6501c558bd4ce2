/*
 * Counts down for a verification-code button. Each tick disables the TextView and shows the
 * seconds left, and finishing re-enables it and restores the text captured at construction.
 */
package com.nornerex.sxjk.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字
 */
public class TimeCount extends CountDownTimer {

    private final TextView textView;
    private final CharSequence originalText;

    public TimeCount(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Captured once here, so any text set on the view after construction is replaced on
        // finish.
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Adding 999 before dividing rounds up, so 59001 ms shows 60 and 1 ms shows 1 rather than
        // 0.
        textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        cancel();
        textView.setEnabled(true);
        textView.setText(originalText);
    }
}
