/*
 * Butter Knife view binding for MomClassroomListFragment. The constructor looks up the
 * RecyclerView and the SmartRefreshLayout by id in the source view and writes them into the
 * fragment's fields, and unbind clears those fields again. It has to run after the fragment's view
 * exists, and it may be unbound only once.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MomClassroomListFragment_ViewBinding implements Unbinder {
  private MomClassroomListFragment target;

  @UiThread
  public MomClassroomListFragment_ViewBinding(MomClassroomListFragment target, View source) {
    this.target = target;

    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    target.srlMomClassroom = Utils.findRequiredViewAsType(source, R.id.srl_mom_classroom, "field 'srlMomClassroom'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomClassroomListFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassroom = null;
    target.srlMomClassroom = null;
  }
}
