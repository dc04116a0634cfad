/*
 * Binds the price list RecyclerView onto a NannyPriceDetailActivity by id and nulls it on unbind.
 * By default it uses the window decor view as the root.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyPriceDetailActivity_ViewBinding implements Unbinder {
  private NannyPriceDetailActivity target;

  @UiThread
  public NannyPriceDetailActivity_ViewBinding(NannyPriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyPriceDetailActivity_ViewBinding(NannyPriceDetailActivity target, View source) {
    this.target = target;

    // Fails if R.id.rv is missing from the layout or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyPriceDetailActivity target = this.target;
    // target is cleared first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
