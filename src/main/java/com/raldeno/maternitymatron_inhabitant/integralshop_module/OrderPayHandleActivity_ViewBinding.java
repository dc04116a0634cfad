/*
 * Fills the activity's four view fields by looking up each ID under a root view, and clears them
 * again on unbind. Each lookup throws an exception naming the field when the view is missing or of
 * another type, so the layout must contain all four IDs.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class OrderPayHandleActivity_ViewBinding implements Unbinder {
  private OrderPayHandleActivity target;

  @UiThread
  public OrderPayHandleActivity_ViewBinding(OrderPayHandleActivity target) {
    // Without an explicit root, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayHandleActivity_ViewBinding(OrderPayHandleActivity target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.ivForeground = Utils.findRequiredViewAsType(source, R.id.iv_foreground, "field 'ivForeground'", ImageView.class);
    target.llErrorMsg = Utils.findRequiredViewAsType(source, R.id.ll_error_msg, "field 'llErrorMsg'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayHandleActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields so the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.ivForeground = null;
    target.llErrorMsg = null;
    target.tvStatus = null;
  }
}
