/*
 * Connects NannyListFragment's grid RecyclerView and SmartRefreshLayout fields to the layout's
 * views, and unbind sets them back to null.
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

public class NannyListFragment_ViewBinding implements Unbinder {
  private NannyListFragment target;

  @UiThread
  public NannyListFragment_ViewBinding(NannyListFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type raises an exception naming
    // the field.
    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    target.srlClassroom = Utils.findRequiredViewAsType(source, R.id.srl_classroom, "field 'srlClassroom'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyListFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassroom = null;
    target.srlClassroom = null;
  }
}
