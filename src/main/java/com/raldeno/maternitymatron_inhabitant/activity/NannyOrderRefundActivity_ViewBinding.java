/*
 * Binds the refund screen's reason field, picture grid and submit view onto a
 * NannyOrderRefundActivity, and clears them again on unbind. The one-argument constructor uses the
 * activity's window decor view as the root for the lookups.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyOrderRefundActivity_ViewBinding implements Unbinder {
  private NannyOrderRefundActivity target;

  @UiThread
  public NannyOrderRefundActivity_ViewBinding(NannyOrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyOrderRefundActivity_ViewBinding(NannyOrderRefundActivity target, View source) {
    this.target = target;

    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // submit is looked up as a plain View, so no type check is made for it.
    target.submit = Utils.findRequiredView(source, R.id.submit, "field 'submit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyOrderRefundActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.rvPic = null;
    target.submit = null;
  }
}
