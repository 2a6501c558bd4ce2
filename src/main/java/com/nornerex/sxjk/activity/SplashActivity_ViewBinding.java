/*
 * Binds the two splash images to SplashActivity's fields by view ID and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Lookup throws if either
 * ID is missing or is not an ImageView.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splash_top = Utils.findRequiredViewAsType(source, R.id.splash_top, "field 'splash_top'", ImageView.class);
    target.splash_bottom = Utils.findRequiredViewAsType(source, R.id.splash_bottom, "field 'splash_bottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_top = null;
    target.splash_bottom = null;
  }
}
