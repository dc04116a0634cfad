package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from its root view, and clears
 * them again on unbind.
 */
public class MomClassroomListFragment_ViewBinding implements Unbinder {
  private MomClassroomListFragment target;

  @UiThread
  public MomClassroomListFragment_ViewBinding(MomClassroomListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another view type, so the layout
    // must contain both ids.
    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    target.srlMomClassroom = Utils.findRequiredViewAsType(source, R.id.srl_mom_classroom, "field 'srlMomClassroom'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomClassroomListFragment target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassroom = null;
    target.srlMomClassroom = null;
  }
}
