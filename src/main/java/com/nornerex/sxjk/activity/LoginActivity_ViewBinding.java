/*
 * Binds LoginActivity's two input fields and toolbar views to its layout. It routes taps on the
 * back icon, the login button and the forgot-password and register links to onClickEvent. All
 * lookups happen in the constructor and fail fast if a view is missing or of the wrong type.
 * unbind nulls the fields, detaches all four listeners from the saved views, and throws if called
 * a second time.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Four saved views, one per click handler, kept only so unbind can detach them.
   */
  private View view7f0900ed;

  private View view7f09006b;

  private View view7f0901de;

  private View view7f090207;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The back icon is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The login button and the two links have no fields in the activity, only click handlers.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickEvent'");
    view7f09006b = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // damps a double tap on login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClickEvent'");
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickEvent'");
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeat call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_password = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;

    // Listeners are detached so these views no longer reference the finished activity.
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
  }
}
