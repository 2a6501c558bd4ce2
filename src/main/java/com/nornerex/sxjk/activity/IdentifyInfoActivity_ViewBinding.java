/*
 * Binds IdentifyInfoActivity's toolbar title, back icon, tab bar and pager fields to views in its
 * layout, and sends back-icon taps to onClickEvent. Every lookup happens in the constructor and
 * fails at once if a view is missing or of the wrong type. unbind clears those fields and the
 * single listener, and it throws if called again.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.nornerex.sxjk.R;

public class IdentifyInfoActivity_ViewBinding implements Unbinder {
  private IdentifyInfoActivity target;

  /**
   * Only the back icon has a click handler, so it is the only view kept for unbinding.
   */
  private View view7f0900ed;

  public IdentifyInfoActivity_ViewBinding(IdentifyInfoActivity target) {
    // Binds against the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyInfoActivity_ViewBinding(final IdentifyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Required lookups throw at bind time if the layout lacks the id or holds a different view
    // type.
    target.st_identify_info = Utils.findRequiredViewAsType(source, R.id.st_identify_info, "field 'st_identify_info'", SegmentTabLayout.class);
    target.vp_identify_info = Utils.findRequiredViewAsType(source, R.id.vp_identify_info, "field 'vp_identify_info'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IdentifyInfoActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;
    target.st_identify_info = null;
    target.vp_identify_info = null;

    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
