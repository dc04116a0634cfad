/*
 * Binds a RecyclerView, a SmartRefreshLayout, the plain View llOperate and two TextViews of
 * DoctorInfoActivity to its fields, and nulls them in unbind. No click listeners are set here.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorInfoActivity_ViewBinding implements Unbinder {
  private DoctorInfoActivity target;

  @UiThread
  public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // llOperate is bound as a plain View with no type check, so ll_operate may be any view type in
    // the layout.
    target.llOperate = Utils.findRequiredView(source, R.id.ll_operate, "field 'llOperate'");
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.ask = Utils.findRequiredViewAsType(source, R.id.ask, "field 'ask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is now null, so a second unbind throws IllegalStateException rather than nulling
    // fields again.
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.llOperate = null;
    target.sign = null;
    target.ask = null;
  }
}
