/*
 * Binds the activity's ButterKnife fields to views looked up by id and routes clicks on the
 * toolbar's left icon to onClickEvent; unbind reverses all of it. Every lookup is required, so a
 * layout without one of these ids fails while the activity is being bound.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class AppointRecordActivity_ViewBinding implements Unbinder {
  private AppointRecordActivity target;

  private View ivToolbarLeftClickView;

  public AppointRecordActivity_ViewBinding(AppointRecordActivity target) {
    // Searches the window's decor view, so the views are found only once the activity's content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public AppointRecordActivity_ViewBinding(final AppointRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ly_show = Utils.findRequiredViewAsType(source, R.id.ly_show, "field 'ly_show'", LinearLayout.class);
    target.ly_no_data = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'ly_no_data'", LinearLayout.class);
    target.ll_no_network = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    // Kept so unbind can detach the listener after the target field has been cleared.
    ivToolbarLeftClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it has re-enabled itself on the
    // main thread, so rapid repeated taps reach onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppointRecordActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ly_show = null;
    target.ly_no_data = null;
    target.ll_no_network = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;

    ivToolbarLeftClickView.setOnClickListener(null);
    ivToolbarLeftClickView = null;
  }
}
