/*
 * Binds ClassroomVideoCollectionFragment's RecyclerView and SmartRefreshLayout fields to views in
 * the inflated layout by id, and unbind clears them again.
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

public class ClassroomVideoCollectionFragment_ViewBinding implements Unbinder {
  private ClassroomVideoCollectionFragment target;

  @UiThread
  public ClassroomVideoCollectionFragment_ViewBinding(ClassroomVideoCollectionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    target.srlMomClassroom = Utils.findRequiredViewAsType(source, R.id.srl_mom_classroom, "field 'srlMomClassroom'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomVideoCollectionFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassroom = null;
    target.srlMomClassroom = null;
  }
}
