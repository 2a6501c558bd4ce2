/*
 * Connects PerfectInfoActivity's annotated view fields to the views in its layout, and routes
 * clicks on the address text, submit, cancel and back arrow to onClickEvent. The one-argument
 * constructor searches under the window's decor view, so the content view must already be set.
 * Each lookup fails at once if the id is missing or the view has the wrong type. unbind clears
 * every field and listener and can run only once.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private PerfectInfoActivity target;

  /**
   * The four click-target views are kept here so that unbind can remove their listeners.
   */
  private View view2131296721;

  private View view2131296361;

  private View view2131296362;

  private View view2131296493;

  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    // Uses the whole window as the search root, which works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    // Found once as a plain View, then cast for the field and given a click listener, because the
    // address text is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClickEvent'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131296721 = view;
    // The debouncing listener filters out rapid repeat taps before forwarding them to
    // onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClickEvent'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_cancel, "field 'btn_commit_cancel' and method 'onClickEvent'");
    target.btn_commit_cancel = Utils.castView(view, R.id.btn_commit_cancel, "field 'btn_commit_cancel'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_id = null;
    target.tv_address = null;
    target.tv_tel = null;
    target.btn_commit = null;
    target.btn_commit_cancel = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
