/*
 * Binds the fragment's list and refresh-layout fields to views found by id under the given root,
 * and sets them back to null on unbind.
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

public class BaseClassroomFragment_ViewBinding implements Unbinder {
  private BaseClassroomFragment target;

  @UiThread
  public BaseClassroomFragment_ViewBinding(BaseClassroomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so a
    // layout without these views fails at bind time.
    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    target.srlClassroom = Utils.findRequiredViewAsType(source, R.id.srl_classroom, "field 'srlClassroom'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseClassroomFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassroom = null;
    target.srlClassroom = null;
  }
}
