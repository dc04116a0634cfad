/*
 * ButterKnife binder that looks up the activity's RecyclerView and SmartRefreshLayout by id and
 * clears both fields on unbind.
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

public class MomClassroomFirstTypeListActivity_ViewBinding implements Unbinder {
  private MomClassroomFirstTypeListActivity target;

  @UiThread
  public MomClassroomFirstTypeListActivity_ViewBinding(MomClassroomFirstTypeListActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomClassroomFirstTypeListActivity_ViewBinding(MomClassroomFirstTypeListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the layout must contain both views.
    target.rvClassroomType = Utils.findRequiredViewAsType(source, R.id.rv_classroom_type, "field 'rvClassroomType'", RecyclerView.class);
    target.srlClassroomType = Utils.findRequiredViewAsType(source, R.id.srl_classroom_type, "field 'srlClassroomType'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomClassroomFirstTypeListActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassroomType = null;
    target.srlClassroomType = null;
  }
}
