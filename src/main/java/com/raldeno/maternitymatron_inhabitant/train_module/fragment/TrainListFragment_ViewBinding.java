/*
 * Binds TrainListFragment's rv field to the RecyclerView with id rv inside the given root view,
 * throwing if that view is missing or of another type; unbind() nulls the field and throws if the
 * bindings were already cleared.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class TrainListFragment_ViewBinding implements Unbinder {
  private TrainListFragment target;

  @UiThread
  public TrainListFragment_ViewBinding(TrainListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
