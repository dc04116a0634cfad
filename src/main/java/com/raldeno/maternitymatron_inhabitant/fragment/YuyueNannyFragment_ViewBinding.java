/*
 * Binds a RecyclerView and a SmartRefreshLayout from the given root view into a
 * YuyueNannyFragment, and unbind() undoes this exactly once.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YuyueNannyFragment_ViewBinding implements Unbinder {
  private YuyueNannyFragment target;

  @UiThread
  public YuyueNannyFragment_ViewBinding(YuyueNannyFragment target, View source) {
    this.target = target;

    // Both ids are required, so a layout without rv or srl fails here with IllegalStateException.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueNannyFragment target = this.target;
    // The target is nulled before the fields, so calling unbind() again throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
