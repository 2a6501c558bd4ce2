/*
 * Binds CitySelectActivity's view fields to views found under a root view and sends clicks on the
 * left toolbar icon to its onClickEvent, and unbind later undoes both. The constructor must run
 * after the activity's content is set, because each lookup is required and fails when the id is
 * absent. The clicked view is kept in view2131230965 so that unbind can detach its listener.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  private View view2131230965;

  /**
   * Uses the window's decor view as the search root, so the whole activity layout is searched.
   */
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.select_city_container = Utils.findRequiredViewAsType(source, R.id.select_city_container, "field 'select_city_container'", ListView.class);
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;
    target.select_city_container = null;

    view2131230965.setOnClickListener(null);
    view2131230965 = null;
  }
}
