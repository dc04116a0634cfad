/*
 * Looks up DangqiActivity's calendarView field by id, from the window's decor view or from a given
 * view, checking that it is a MaterialCalendarView, and sets it back to null on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.raldeno.maternitymatron_inhabitant.R;

public class DangqiActivity_ViewBinding implements Unbinder {
  private DangqiActivity target;

  @UiThread
  public DangqiActivity_ViewBinding(DangqiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangqiActivity_ViewBinding(DangqiActivity target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangqiActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
  }
}
