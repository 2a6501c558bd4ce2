/*
 * Connects UseCardRecordActivity's six view fields to their IDs and sends clicks on the toolbar
 * back icon to onClickEvent. The back icon view is kept in view7f0900ed so that unbind can detach
 * its listener. Unbind also nulls every bound field and throws if it is called a second time.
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

public class UseCardRecordActivity_ViewBinding implements Unbinder {
  private UseCardRecordActivity target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View view7f0900ed;

  public UseCardRecordActivity_ViewBinding(UseCardRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseCardRecordActivity_ViewBinding(final UseCardRecordActivity target, View source) {
    this.target = target;

    target.st_use_card_record = Utils.findRequiredViewAsType(source, R.id.st_use_card_record, "field 'st_use_card_record'", SegmentTabLayout.class);
    target.vp_use_card_record = Utils.findRequiredViewAsType(source, R.id.vp_use_card_record, "field 'vp_use_card_record'", ViewPager.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Found first as a plain View so the same view serves both the listener and the ImageView
    // field. castView throws if the view is not an ImageView.
    view7f0900ed = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view7f0900ed, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onClickEvent twice.
    view7f0900ed.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UseCardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.st_use_card_record = null;
    target.vp_use_card_record = null;
    target.tv_end_date = null;
    target.tv_start_date = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;

    // Removing the listener drops the anonymous listener's hold on target.
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
