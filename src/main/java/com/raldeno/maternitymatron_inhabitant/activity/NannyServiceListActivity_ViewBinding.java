/*
 * Butter Knife style binder that finds the RecyclerView with id rv_service_list in a
 * NannyServiceListActivity, stores it in the activity's rvServiceList field, and clears that field
 * again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyServiceListActivity_ViewBinding implements Unbinder {
  private NannyServiceListActivity target;

  @UiThread
  public NannyServiceListActivity_ViewBinding(NannyServiceListActivity target) {
    // With no explicit root given, the window's decor view is the view searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyServiceListActivity_ViewBinding(NannyServiceListActivity target, View source) {
    this.target = target;

    target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_service_list, "field 'rvServiceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyServiceListActivity target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceList = null;
  }
}
