/*
 * Wires ForgotPasswordActivity's annotated fields to views in its layout. It routes taps on the
 * back icon, the get-code text and the commit button to onClickEvent. The constructor looks up
 * every view at once, so a missing id or a wrong view type fails at bind time rather than on first
 * use. unbind reverses this work by clearing the activity's fields and detaching the listeners,
 * and it may run only once.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null after unbind.
   */
  private ForgotPasswordActivity target;

  /**
   * Clickable views are remembered only so unbind can detach their listeners.
   */
  private View view7f0900ed;

  private View view7f0901df;

  private View view7f090069;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The one-argument form binds against the window's decor view, which covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_set_password = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'et_set_password'", EditText.class);
    target.et_set_repassword = Utils.findRequiredViewAsType(source, R.id.et_set_repassword, "field 'et_set_repassword'", EditText.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Found as a plain View first because this one view supplies both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view7f0900ed = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // damps double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClickEvent'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The commit button has no field in the activity, only a click handler, so it is never cast.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClickEvent'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_code = null;
    target.et_set_password = null;
    target.et_set_repassword = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;
    target.tv_get_code = null;

    // Listeners are removed through the saved views, since the activity's own fields were already
    // nulled above.
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
