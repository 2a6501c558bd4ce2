/*
 * Dialog fragment base that declares a callback with separate confirm and cancel methods, on top
 * of the platform click listener.
 */
package com.nornerex.sxjk.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    public interface OnDialogInteraction extends DialogInterface.OnClickListener {
        void onConfirm(DialogInterface dialog, int which);

        void onCancel(DialogInterface dialog, int which);
    }

}
