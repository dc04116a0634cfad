/*
 * Binds ShortVideoCollectionFragment's grid field and refresh-layout field to the views with
 * matching ids in the given layout, and sets both back to null on unbind.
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

public class ShortVideoCollectionFragment_ViewBinding implements Unbinder {
  private ShortVideoCollectionFragment target;

  @UiThread
  public ShortVideoCollectionFragment_ViewBinding(ShortVideoCollectionFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    // The refresh layout is looked up by its own id, srl_mom_classroom, which is not the id the
    // shop list binds.
    target.srlMomClassroom = Utils.findRequiredViewAsType(source, R.id.srl_mom_classroom, "field 'srlMomClassroom'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoCollectionFragment target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both view fields are nulled, so the fragment stops holding these views once unbinding is
    // done.
    target.rvClassroom = null;
    target.srlMomClassroom = null;
  }
}
