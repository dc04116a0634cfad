/*
 * Binds the RecyclerView with id rv from the fragment's inflated layout to the fragment's rv
 * field, and clears that field again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class MallGoodsFragment_ViewBinding implements Unbinder {
  private MallGoodsFragment target;

  @UiThread
  public MallGoodsFragment_ViewBinding(MallGoodsFragment target, View source) {
    this.target = target;

    // This throws when the layout has no view with this id, or when that view is not a
    // RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsFragment target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
