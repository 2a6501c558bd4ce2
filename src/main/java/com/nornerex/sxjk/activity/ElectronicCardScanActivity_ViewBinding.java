/*
 * Wires ElectronicCardScanActivity by looking up six fields under a root view and attaching a
 * click listener to five views, each forwarding to the activity's onClickEvent. A view that needs
 * a listener is first found with findRequiredView and then cast into its field, so one lookup
 * serves both. Each listened view is held in a private field for unbind, which clears the
 * listeners and fields and refuses a second call.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class ElectronicCardScanActivity_ViewBinding implements Unbinder {
  private ElectronicCardScanActivity target;

  /**
   * Holds the QR image so unbind can remove its listener; the other view fields play the same role
   * for their own views.
   */
  private View view2131230852;

  private View view2131230965;

  private View view2131230968;

  private View view2131230828;

  private View view2131230751;

  /**
   * Convenience form that searches the window's decor view, so the activity layout must be in
   * place before it is called.
   */
  public ElectronicCardScanActivity_ViewBinding(ElectronicCardScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicCardScanActivity_ViewBinding(final ElectronicCardScanActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error says which binding needs
    // the missing view.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code' and method 'onClickEvent'");
    target.iv_qr_code = Utils.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.cl_parent_container, "field 'cl_parent_container' and method 'onClickEvent'");
    // The cast to ConstraintLayout fails if the layout declares this id on a different view type.
    target.cl_parent_container = Utils.castView(view, R.id.cl_parent_container, "field 'cl_parent_container'", ConstraintLayout.class);
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The QR tip text only gets a listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_qr_code_tip, "method 'onClickEvent'");
    view2131230751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicCardScanActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;
    target.iv_toolbar_right = null;
    target.tv_toolbar_right = null;
    target.cl_parent_container = null;

    // Listeners are removed after the activity fields are cleared, so the views stop holding
    // references back to the activity.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230751.setOnClickListener(null);
    view2131230751 = null;
  }
}
