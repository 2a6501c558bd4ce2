/*
 * Binds MineFragment's views and clicks. The constructor looks up four views by id and stores them
 * in the fragment's fields. It then gives each id in CLICK_IDS a debouncing listener that forwards
 * to the fragment's onClickEvent, and keeps each view so unbind can detach it. unbind runs once:
 * it clears the fields and removes every listener.
 */
package com.nornerex.sxjk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Each id here must exist in the bound layout. clickViews is sized from this array, so adding an
   * id makes both loops cover it.
   */
  private static final int[] CLICK_IDS = {R.id.iv_user_img, R.id.tv_user_name, R.id.tv_perfect_info,
      R.id.tv_modify_phone, R.id.tv_appoint_record, R.id.tv_my_msg, R.id.tv_electronic_card, R.id.tv_identify_info};

  private MineFragment target;

  private final View[] clickViews = new View[CLICK_IDS.length];

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // findRequiredView fails with this description when the id is absent, so a missing view
      // stops binding at that id.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClickEvent'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickEvent(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_user_img = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
