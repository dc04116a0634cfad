/*
 * Finds the refresh layout and the list by id in the given view and assigns them to the fragment's
 * srl and rv fields. A lookup fails with an exception if an id is missing or the view has the
 * wrong type. unbind clears both fields.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallShopCarFragment_ViewBinding implements Unbinder {
  private MallShopCarFragment target;

  @UiThread
  public MallShopCarFragment_ViewBinding(MallShopCarFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallShopCarFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
