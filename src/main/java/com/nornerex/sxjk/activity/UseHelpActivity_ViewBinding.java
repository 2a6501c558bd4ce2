/*
 * Binds the RecyclerView, toolbar title and back icon of UseHelpActivity by ID. Back-icon clicks
 * go to onClickEvent through a debounced listener. The back icon is kept in view7f0900ed so that
 * unbind can remove that listener; unbind nulls all three fields and throws if the bindings were
 * already cleared.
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

public class UseHelpActivity_ViewBinding implements Unbinder {
  private UseHelpActivity target;

  private View view7f0900ed;

  public UseHelpActivity_ViewBinding(UseHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseHelpActivity_ViewBinding(final UseHelpActivity target, View source) {
    this.target = target;

    target.rv_opened_hospital = Utils.findRequiredViewAsType(source, R.id.rv_opened_hospital, "field 'rv_opened_hospital'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Looked up as a plain View because it serves both the click listener and the ImageView field.
    // The description string appears in the exception if the ID is missing.
    view7f0900ed = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view7f0900ed, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view7f0900ed.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UseHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_opened_hospital = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;

    // Clearing the listener stops clicks from reaching a target whose bindings are gone.
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
