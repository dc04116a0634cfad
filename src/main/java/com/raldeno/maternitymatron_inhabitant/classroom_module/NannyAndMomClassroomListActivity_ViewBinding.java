/*
 * Binds NannyAndMomClassroomListActivity's list and refresh-layout fields from a view tree and
 * clears them again on unbind; no click handlers are attached.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NannyAndMomClassroomListActivity_ViewBinding implements Unbinder {
  private NannyAndMomClassroomListActivity target;

  @UiThread
  public NannyAndMomClassroomListActivity_ViewBinding(NannyAndMomClassroomListActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyAndMomClassroomListActivity_ViewBinding(NannyAndMomClassroomListActivity target,
      View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type fails here at binding time
    // rather than later.
    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    target.srlClassroom = Utils.findRequiredViewAsType(source, R.id.srl_classroom, "field 'srlClassroom'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyAndMomClassroomListActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassroom = null;
    target.srlClassroom = null;
  }
}
