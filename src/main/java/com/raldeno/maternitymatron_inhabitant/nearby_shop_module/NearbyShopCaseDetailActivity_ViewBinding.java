/*
 * Binds the activity's view fields. The constructors look up each required view by id under a root
 * view, which is the window's decor view by default, and assign it after a type check. unbind
 * later sets those fields back to null.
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

public class NearbyShopCaseDetailActivity_ViewBinding implements Unbinder {
  private NearbyShopCaseDetailActivity target;

  @UiThread
  public NearbyShopCaseDetailActivity_ViewBinding(NearbyShopCaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyShopCaseDetailActivity_ViewBinding(NearbyShopCaseDetailActivity target, View source) {
    this.target = target;

    target.rvCasePic = Utils.findRequiredViewAsType(source, R.id.rv_case_pic, "field 'rvCasePic'", RecyclerView.class);
    target.srlCasePic = Utils.findRequiredViewAsType(source, R.id.srl_case_pic, "field 'srlCasePic'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyShopCaseDetailActivity target = this.target;
    // Because the target is cleared first, a second unbind call fails here, so the bindings can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCasePic = null;
    target.srlCasePic = null;
  }
}
