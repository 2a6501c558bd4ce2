/*
 * Pairs a row view with a per-id cache of its child views. A new holder inflates the layout and
 * stores itself in the view's tag; a recycled view returns that same holder.
 */
package com.nornerex.sxjk.adapter.otheradapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 通用 ViewHolder：复用 convertView，并缓存按 id 找到的控件
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is what lets get return this holder when the view is recycled.
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // A non-null convertView must carry a ViewHolder tag, which holds for views made here;
        // layoutId is ignored on reuse, so reuse assumes every row shares the layout.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first request for an id runs findViewById; later requests come from the SparseArray.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView, or the cast fails.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
