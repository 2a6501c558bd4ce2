/*
 * Connects ElectronicCardActivity's annotated fields to views under a root view and sends clicks
 * on four views to its single onClickEvent method. Three of the clickable views are also stored in
 * activity fields, while the opened-hospital icon only gets a listener. Each clicked view is
 * remembered in its own view field so that unbind can remove the listener. unbind also clears
 * every activity field it set, after which the binding cannot be reused.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class ElectronicCardActivity_ViewBinding implements Unbinder {
  private ElectronicCardActivity target;

  private View view2131230965;

  private View view2131230968;

  private View view2131230806;

  private View view2131230772;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public ElectronicCardActivity_ViewBinding(ElectronicCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicCardActivity_ViewBinding(final ElectronicCardActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only names the field in the error raised when the id is missing or
    // the view has the wrong type.
    target.rv_health_card = Utils.findRequiredViewAsType(source, R.id.rv_health_card, "field 'rv_health_card'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view2131230965 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClickEvent'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_health_card, "field 'tv_select_health_card' and method 'onClickEvent'");
    target.tv_select_health_card = Utils.castView(view, R.id.tv_select_health_card, "field 'tv_select_health_card'", TextView.class);
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // This view has no field in the activity, so only the listener is attached and kept.
    view = Utils.findRequiredView(source, R.id.iv_opened_hospital, "method 'onClickEvent'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicCardActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_health_card = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;
    target.iv_toolbar_right = null;
    target.tv_toolbar_right = null;
    target.tv_select_health_card = null;

    // Removing each listener drops the reference to the activity that the anonymous listener holds
    // inside views that may still exist.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
  }
}
