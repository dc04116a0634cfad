/*
 * Binds the reason text, picture label and picture grid onto a NannyOrderRefundReasonActivity and
 * clears those fields when unbind is called. By default it looks them up under the window decor
 * view.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyOrderRefundReasonActivity_ViewBinding implements Unbinder {
  private NannyOrderRefundReasonActivity target;

  @UiThread
  public NannyOrderRefundReasonActivity_ViewBinding(NannyOrderRefundReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyOrderRefundReasonActivity_ViewBinding(NannyOrderRefundReasonActivity target,
      View source) {
    this.target = target;

    // etReason is bound as a TextView, matching the field's declared type in the activity.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyOrderRefundReasonActivity target = this.target;
    // Clearing target first makes any second unbind throw here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.tvPic = null;
    target.rvPic = null;
  }
}
