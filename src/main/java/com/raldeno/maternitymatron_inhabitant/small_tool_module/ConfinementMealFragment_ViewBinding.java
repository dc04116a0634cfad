/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout by id from a given root view, and nulls
 * them on unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class ConfinementMealFragment_ViewBinding implements Unbinder {
  private ConfinementMealFragment target;

  /**
   * Only a source-view constructor exists, so the caller must supply the fragment's inflated root
   * view.
   */
  @UiThread
  public ConfinementMealFragment_ViewBinding(ConfinementMealFragment target, View source) {
    this.target = target;

    target.rvMeal = Utils.findRequiredViewAsType(source, R.id.rv_meal, "field 'rvMeal'", RecyclerView.class);
    target.srlMeal = Utils.findRequiredViewAsType(source, R.id.srl_meal, "field 'srlMeal'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfinementMealFragment target = this.target;
    // A second unbind throws. The target is cleared before the fields, so repeat calls are
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeal = null;
    target.srlMeal = null;
  }
}
