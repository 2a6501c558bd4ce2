/*
 * Connects RegisterActivity's annotated fields to its layout, and sends clicks on the back arrow,
 * code button, register button and both text links to onClickEvent. Views that are both fields and
 * click targets are looked up once and then cast. The register button and the links are bound only
 * for clicks, so they have no field on the activity. unbind nulls the seven fields, removes all
 * five listeners, and throws if called twice.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * The five click-target views are kept here so that unbind can remove their listeners.
   */
  private View view2131296493;

  private View view2131296735;

  private View view2131296366;

  private View view2131296769;

  private View view2131296778;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_set_password = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'et_set_password'", EditText.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view2131296493 = view;
    // The debouncing listener filters out rapid repeat taps before calling onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClickEvent'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The checkbox gets no listener; its checked state is only read at submit time.
    target.cb_private = Utils.findRequiredViewAsType(source, R.id.cb_private, "field 'cb_private'", CheckBox.class);
    // The description text appears in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickEvent'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClickEvent'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClickEvent'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_code = null;
    target.et_set_password = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;
    target.tv_get_code = null;
    target.cb_private = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
  }
}
