/*
 * Binds the certification image grid onto a NannyServiceAuthenDetailActivity by id and clears it
 * on unbind. By default it uses the window decor view as the root.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyServiceAuthenDetailActivity_ViewBinding implements Unbinder {
  private NannyServiceAuthenDetailActivity target;

  @UiThread
  public NannyServiceAuthenDetailActivity_ViewBinding(NannyServiceAuthenDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyServiceAuthenDetailActivity_ViewBinding(NannyServiceAuthenDetailActivity target,
      View source) {
    this.target = target;

    // Fails if R.id.rv_pic is missing or is not a RecyclerView.
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyServiceAuthenDetailActivity target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPic = null;
  }
}
