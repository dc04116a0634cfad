/*
 * ButterKnife binder that fills the tab and pager fields of MomClassroomListActivity by id and
 * clears them on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class MomClassroomListActivity_ViewBinding implements Unbinder {
  private MomClassroomListActivity target;

  @UiThread
  public MomClassroomListActivity_ViewBinding(MomClassroomListActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomClassroomListActivity_ViewBinding(MomClassroomListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tlClassroomSecondType = Utils.findRequiredViewAsType(source, R.id.tl_classroom_second_type, "field 'tlClassroomSecondType'", TabLayout.class);
    target.vpMomClassroom = Utils.findRequiredViewAsType(source, R.id.vp_mom_classroom, "field 'vpMomClassroom'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomClassroomListActivity target = this.target;
    // Unbinding twice throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlClassroomSecondType = null;
    target.vpMomClassroom = null;
  }
}
