/*
 * A loading dialog that takes its theme from the caller, inflates R.layout.dialog_loading in
 * onCreate and is not dismissed by touches outside it.
 */
package com.nornerex.sxjk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.nornerex.sxjk.R;

/**
 * 加载中对话框
 */
public class RoundProgress extends Dialog {

    public RoundProgress(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
