/*
 * Binds NearbyShopMainActivity's list and refresh-layout fields to views found by id under a root
 * view, and clears them on unbind. Both lookups are required, so the layout must contain both ids,
 * and a second unbind throws.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyShopMainActivity_ViewBinding implements Unbinder {
  private NearbyShopMainActivity target;

  @UiThread
  public NearbyShopMainActivity_ViewBinding(NearbyShopMainActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyShopMainActivity_ViewBinding(NearbyShopMainActivity target, View source) {
    this.target = target;

    target.rvNearbyShop = Utils.findRequiredViewAsType(source, R.id.rv_nearby_shop, "field 'rvNearbyShop'", RecyclerView.class);
    target.srlNearbyMain = Utils.findRequiredViewAsType(source, R.id.srl_nearby_main, "field 'srlNearbyMain'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyShopMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNearbyShop = null;
    target.srlNearbyMain = null;
  }
}
