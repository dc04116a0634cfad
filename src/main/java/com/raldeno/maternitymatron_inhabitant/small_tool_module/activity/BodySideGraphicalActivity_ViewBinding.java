/*
 * Butter Knife binding for BodySideGraphicalActivity. It finds rvHistoricalData in a source view,
 * the window's decor view by default, and assigns it to the activity. unbind clears that field and
 * can run only once.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class BodySideGraphicalActivity_ViewBinding implements Unbinder {
  private BodySideGraphicalActivity target;

  @UiThread
  public BodySideGraphicalActivity_ViewBinding(BodySideGraphicalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodySideGraphicalActivity_ViewBinding(BodySideGraphicalActivity target, View source) {
    this.target = target;

    // Throws if the view with id rv_historical_data is absent or is not a RecyclerView.
    target.rvHistoricalData = Utils.findRequiredViewAsType(source, R.id.rv_historical_data, "field 'rvHistoricalData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodySideGraphicalActivity target = this.target;
    // Calling unbind again after target is cleared throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoricalData = null;
  }
}
