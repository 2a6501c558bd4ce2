/*
 * Android Handler that holds its target only through a weak reference, so getRef returns null once
 * the target has been garbage collected and a queued message cannot keep it alive.
 */
package com.nornerex.sxjk.listener;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class UIHandler<T> extends Handler {

    protected WeakReference<T> ref;

    public UIHandler(T ref) {
        this.ref = new WeakReference<>(ref);
    }

    public T getRef() {
        if (ref != null) {
            return ref.get();
        }
        return null;
    }
}
