/*
 * Butter Knife binder for ShopListFragment: the constructor finds the recycler view and the
 * swipe-refresh layout in the inflated view, and unbind nulls both.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class ShopListFragment_ViewBinding implements Unbinder {
  private ShopListFragment target;

  @UiThread
  public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // both fields are non-null once the constructor returns.
    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    target.srlClassroom = Utils.findRequiredViewAsType(source, R.id.srl_classroom, "field 'srlClassroom'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches rvClassroom or srlClassroom would hit null.
    target.rvClassroom = null;
    target.srlClassroom = null;
  }
}
