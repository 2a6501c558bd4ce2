/*
 * Binds ll_web and ll_no_network of ThirdWebViewActivity by view ID and nulls them on unbind.
 * Lookup throws if either view is absent or is not a LinearLayout, and unbind may run only once.
 */
package com.nornerex.sxjk.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornerex.sxjk.R;

public class ThirdWebViewActivity_ViewBinding implements Unbinder {
  private ThirdWebViewActivity target;

  /**
   * Uses the window's decor view as the root that is searched for both IDs.
   */
  public ThirdWebViewActivity_ViewBinding(ThirdWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdWebViewActivity_ViewBinding(ThirdWebViewActivity target, View source) {
    this.target = target;

    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.ll_no_network = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'll_no_network'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThirdWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_web = null;
    target.ll_no_network = null;
  }
}
