/*
 * Binds a ClassInfoActivity's pull-to-refresh layout and recycler view fields to views looked up
 * by id, and clears them again on unbind. The single-argument constructor searches the activity's
 * window decor view, and unbind may be called only once per binding.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassInfoActivity_ViewBinding implements Unbinder {
  private ClassInfoActivity target;

  @UiThread
  public ClassInfoActivity_ViewBinding(ClassInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassInfoActivity_ViewBinding(ClassInfoActivity target, View source) {
    this.target = target;

    target.srlClass = Utils.findRequiredViewAsType(source, R.id.srl_class, "field 'srlClass'", SmartRefreshLayout.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassInfoActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlClass = null;
    target.rvClass = null;
  }
}
