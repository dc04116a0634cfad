/*
 * Finds the RecyclerView by id in a view tree and assigns it to the activity's rvAppointmentText
 * field. unbind clears that field, and it can run only once.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class AppointmentTextActivity_ViewBinding implements Unbinder {
  private AppointmentTextActivity target;

  @UiThread
  public AppointmentTextActivity_ViewBinding(AppointmentTextActivity target) {
    // Uses the window's whole decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentTextActivity_ViewBinding(AppointmentTextActivity target, View source) {
    this.target = target;

    target.rvAppointmentText = Utils.findRequiredViewAsType(source, R.id.rv_appointment_text, "field 'rvAppointmentText'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTextActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAppointmentText = null;
  }
}
