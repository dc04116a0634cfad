/*
 * Binds the RecyclerView and SmartRefreshLayout fields of HospitalClassroomListActivity by layout
 * id and nulls them on unbind.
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

public class HospitalClassroomListActivity_ViewBinding implements Unbinder {
  private HospitalClassroomListActivity target;

  @UiThread
  public HospitalClassroomListActivity_ViewBinding(HospitalClassroomListActivity target) {
    // Looks the views up under the window's decor view, which holds the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalClassroomListActivity_ViewBinding(HospitalClassroomListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, if the id is missing or the view
    // has another type.
    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    target.srlClassroom = Utils.findRequiredViewAsType(source, R.id.srl_classroom, "field 'srlClassroom'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalClassroomListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassroom = null;
    target.srlClassroom = null;
  }
}
