/*
 * Looks up the home screen's toolbar texts, banner, marquee, two grids, tab strip, pager, refresh
 * layout and app bar in a source view, stores them in the fragment's fields, and routes clicks on
 * the right toolbar text to the fragment's onClickEvent. The constructor does every lookup at
 * once. unbind later nulls those fields and detaches the listener, and may run only once per
 * binding.
 */
package com.nornerex.sxjk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.nornerex.sxjk.R;
import com.nornerex.sxjk.widget.MarqueeView;
import com.nornerex.sxjk.widget.MyGridView;
import com.nornerex.sxjk.widget.VpSwipeRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the clicked view apart from the fragment field, because unbind nulls that field before
   * it removes the listener.
   */
  private View view7f090213;

  /**
   * Each required lookup throws if source lacks the id or, when cast, the view has another type,
   * so the layout must hold every id used here.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // One lookup serves both the field and the click listener, so its description names both.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right' and method 'onClickEvent'");
    target.tv_toolbar_right = Utils.castView(view, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    view7f090213 = view;
    // The debouncing listener drops repeat clicks that arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mv_view = Utils.findRequiredViewAsType(source, R.id.mv_view, "field 'mv_view'", MarqueeView.class);
    target.gv_models = Utils.findRequiredViewAsType(source, R.id.gv_models, "field 'gv_models'", MyGridView.class);
    target.gv_nearby_organization = Utils.findRequiredViewAsType(source, R.id.gv_nearby_organization, "field 'gv_nearby_organization'", MyGridView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.sr_home = Utils.findRequiredViewAsType(source, R.id.sr_home, "field 'sr_home'", VpSwipeRefreshLayout.class);
    target.app_bar_home = Utils.findRequiredViewAsType(source, R.id.app_bar_home, "field 'app_bar_home'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws; clearing this.target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.banner = null;
    target.mv_view = null;
    target.gv_models = null;
    target.gv_nearby_organization = null;
    target.tablayout = null;
    target.viewpager = null;
    target.sr_home = null;
    target.app_bar_home = null;

    // The anonymous listener holds the fragment through target, so removing it drops that
    // reference.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
