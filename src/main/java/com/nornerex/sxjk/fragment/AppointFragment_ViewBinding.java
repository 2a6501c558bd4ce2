/*
 * Connects AppointFragment's bound fields to views found by id under the given root. Each lookup
 * fails with the quoted description if a view is missing or has the wrong type. Toolbar back-arrow
 * clicks are routed to onClickEvent. unbind clears those fields and the listener and may run only
 * once.
 */
package com.nornerex.sxjk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class AppointFragment_ViewBinding implements Unbinder {
  private AppointFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View ivToolbarLeftView;

  public AppointFragment_ViewBinding(final AppointFragment target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener ignores a click delivered before the previous one has been handled,
    // so a double tap calls onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.ll_no_network = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppointFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;
    target.ll_web = null;
    target.ll_no_network = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
