/*
 * Connects OpenedHospitalActivity's hospital list, title and back icon by id under the given root,
 * which defaults to the window's decor view. Back-icon clicks go through a debouncing listener to
 * onClickEvent. unbind nulls the three fields and removes that listener.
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

public class OpenedHospitalActivity_ViewBinding implements Unbinder {
  private OpenedHospitalActivity target;

  /**
   * Kept so unbind can remove the back icon's listener after the target is cleared.
   */
  private View toolbarLeftView;

  public OpenedHospitalActivity_ViewBinding(OpenedHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenedHospitalActivity_ViewBinding(final OpenedHospitalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView, and the message names the
    // field.
    target.rv_opened_hospital = Utils.findRequiredViewAsType(source, R.id.rv_opened_hospital, "field 'rv_opened_hospital'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenedHospitalActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_opened_hospital = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;

    // Removing the listener ends the view's reference to the activity through the anonymous class.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
