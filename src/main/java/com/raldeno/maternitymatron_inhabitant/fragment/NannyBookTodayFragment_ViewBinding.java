/*
 * Connects NannyBookTodayFragment's bound fields to views in an inflated layout and releases them
 * again. The constructor looks up the refresh layout by R.id.srl and the list by R.id.rv, failing
 * if either is missing or of another type. unbind nulls both fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NannyBookTodayFragment_ViewBinding implements Unbinder {
  private NannyBookTodayFragment target;

  @UiThread
  public NannyBookTodayFragment_ViewBinding(NannyBookTodayFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyBookTodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
