/*
 * Wires HandInputFragment's form fields to views found by id under the given root. A lookup fails
 * with the quoted description when a view is missing or has the wrong type. The sex and nation
 * fields and the next button each get a debouncing click listener that calls onClick. unbind may
 * run once: it clears the six fields, detaches the three listeners kept here, and throws
 * IllegalStateException if called again.
 */
package com.nornerex.sxjk.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class HandInputFragment_ViewBinding implements Unbinder {
  private HandInputFragment target;

  /**
   * This and the next two views are kept only so unbind can remove their click listeners.
   */
  private View tvSexView;

  private View tvNationView;

  private View btnNextView;

  public HandInputFragment_ViewBinding(final HandInputFragment target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'tv_nation' and method 'onClick'");
    target.tv_nation = Utils.castView(view, R.id.tv_nation, "field 'tv_nation'", TextView.class);
    tvNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
    // The button is looked up only to attach its listener; no field is bound, so the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HandInputFragment target = this.target;
    // Nulling target before clearing makes a second unbind throw instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_id = null;
    target.tv_tel = null;
    target.tv_sex = null;
    target.tv_nation = null;
    target.tv_address = null;

    // Listeners are removed from the stored views rather than from target fields, which were just
    // set to null; the button has no field at all.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvNationView.setOnClickListener(null);
    tvNationView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
