/*
 * Binds ShopListFragment's list field and refresh-layout field to the views with matching ids in
 * the given layout, and sets both back to null on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopListFragment_ViewBinding implements Unbinder {
  private ShopListFragment target;

  @UiThread
  public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view has a different type.
    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    target.srlClassroom = Utils.findRequiredViewAsType(source, R.id.srl_classroom, "field 'srlClassroom'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListFragment target = this.target;
    // Unbinding twice throws, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both view fields are cleared, so the fragment no longer holds these views after unbinding.
    target.rvClassroom = null;
    target.srlClassroom = null;
  }
}
