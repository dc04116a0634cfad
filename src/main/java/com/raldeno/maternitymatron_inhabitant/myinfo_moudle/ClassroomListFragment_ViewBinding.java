/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found by id in the
 * inflated layout, and clears them again on unbind; a required view that is missing or of the
 * wrong type fails at bind time.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class ClassroomListFragment_ViewBinding implements Unbinder {
  private ClassroomListFragment target;

  @UiThread
  public ClassroomListFragment_ViewBinding(ClassroomListFragment target, View source) {
    this.target = target;

    target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    target.srlClassroom = Utils.findRequiredViewAsType(source, R.id.srl_classroom, "field 'srlClassroom'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassroom = null;
    target.srlClassroom = null;
  }
}
