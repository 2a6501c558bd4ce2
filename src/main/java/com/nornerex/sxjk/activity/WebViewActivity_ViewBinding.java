/*
 * Binds WebViewActivity's toolbar title, back button, web container and no-network panel from a
 * view tree, and routes back-button clicks to onClickEvent. The one-argument constructor searches
 * the activity window's decor view, so the content view must already be set, or the required-view
 * lookups throw. unbind nulls those fields and removes the click listener.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * The back-button view is kept so that unbind can remove its click listener.
   */
  private View toolbarLeftView;

  public WebViewActivity_ViewBinding(WebViewActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'onClickEvent'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap on back calls onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.ll_no_network = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_toolbar_left = null;
    target.ll_web = null;
    target.ll_no_network = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
