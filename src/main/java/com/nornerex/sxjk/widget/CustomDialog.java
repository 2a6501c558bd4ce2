/*
 * A dialog with a message and cancel and confirm buttons, set up through chained setters. onCreate
 * copies the stored texts into the views when the dialog is first created, so the setters must run
 * before the first show. Cancel dismisses the dialog when it has no listener; confirm does nothing
 * without one.
 */
package com.nornerex.sxjk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nornerex.sxjk.R;

/**
 * 带提示内容、取消和确定按钮的对话框
 */
public class CustomDialog extends Dialog {

    private String message;
    private String cancelText;
    private String confirmText;
    /**
     * Inside this class, OnCancelListener means the nested interface declared below, which hides
     * Dialog's inherited interface of the same name.
     */
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    public interface OnCancelListener {
        void onCancel(CustomDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(CustomDialog dialog);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomDialog setCancel(String text, OnCancelListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        return this;
    }

    public CustomDialog setConfirm(String text, OnConfirmListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        TextView cancel = findViewById(R.id.tv_dialog_cancel);
        TextView confirm = findViewById(R.id.tv_dialog_confirm);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    // The listener receives the dialog and decides itself whether to dismiss it.
                    cancelListener.onCancel(CustomDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // With no confirm listener the button has no effect and the dialog stays open.
                    confirmListener.onConfirm(CustomDialog.this);
                }
            }
        });
    }
}
