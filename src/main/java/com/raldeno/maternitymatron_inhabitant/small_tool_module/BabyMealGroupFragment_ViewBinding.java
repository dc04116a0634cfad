/*
 * Binds the fragment's two views. The constructor finds rv_body and srl_body_meal in the source
 * view and stores them in the fragment's fields, and findRequiredViewAsType throws if either is
 * missing or has the wrong type. unbind nulls both fields and the target, so a second unbind
 * throws IllegalStateException.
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

public class BabyMealGroupFragment_ViewBinding implements Unbinder {
  private BabyMealGroupFragment target;

  @UiThread
  public BabyMealGroupFragment_ViewBinding(BabyMealGroupFragment target, View source) {
    this.target = target;

    target.rvBody = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'rvBody'", RecyclerView.class);
    target.srlBodyMeal = Utils.findRequiredViewAsType(source, R.id.srl_body_meal, "field 'srlBodyMeal'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyMealGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBody = null;
    target.srlBodyMeal = null;
  }
}
