/*
 * Binds the meal fragment's RecyclerView and SmartRefreshLayout from the source view into the
 * fragment's fields, and unbind clears them. Both lookups are required and type-checked, so a
 * missing or mismatched view fails at bind time.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConfinementMealFragment_ViewBinding implements Unbinder {
  private ConfinementMealFragment target;

  @UiThread
  public ConfinementMealFragment_ViewBinding(ConfinementMealFragment target, View source) {
    this.target = target;

    target.rvMeal = Utils.findRequiredViewAsType(source, R.id.rv_meal, "field 'rvMeal'", RecyclerView.class);
    target.srlMeal = Utils.findRequiredViewAsType(source, R.id.srl_meal, "field 'srlMeal'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfinementMealFragment target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeal = null;
    target.srlMeal = null;
  }
}
