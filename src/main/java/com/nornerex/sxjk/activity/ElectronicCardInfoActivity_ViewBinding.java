/*
 * Binds ElectronicCardInfoActivity's four toolbar fields to views under a root view and sends
 * clicks from five views to its onClickEvent. The two toolbar icons are stored as fields and also
 * get listeners, while the record, help and unbound rows only get listeners. Each listened view is
 * kept in its own field so unbind can later detach it. unbind then nulls those fields and the
 * activity fields, leaving the binding unusable.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class ElectronicCardInfoActivity_ViewBinding implements Unbinder {
  private ElectronicCardInfoActivity target;

  private View view2131230965;

  private View view2131230968;

  private View view2131230799;

  private View view2131230800;

  private View view2131230801;

  /**
   * Uses the decor view as the root, so setContentView must have run first.
   */
  public ElectronicCardInfoActivity_ViewBinding(ElectronicCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicCardInfoActivity_ViewBinding(final ElectronicCardInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at once if the layout lacks the id or the view is not a TextView, and the quoted text
    // names the field in the error.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view2131230965 = view;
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
    // The row is looked up only to receive clicks, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_user_card_record, "method 'onClickEvent'");
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_help, "method 'onClickEvent'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_unbound, "method 'onClickEvent'");
    view2131230801 = view;
    // Tapping this row reaches onClickEvent, which opens the unbinding confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicCardInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;
    target.iv_toolbar_right = null;
    target.tv_toolbar_right = null;

    // Listeners are cleared so the views no longer keep the activity reachable through the
    // anonymous listeners.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
