/*
 * Finds the fragment's RecyclerView and refresh layout in the source view and assigns them to its
 * fields; unbind clears them again.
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

public class PenatalChartFragment_ViewBinding implements Unbinder {
  private PenatalChartFragment target;

  @UiThread
  public PenatalChartFragment_ViewBinding(PenatalChartFragment target, View source) {
    this.target = target;

    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.srlChat = Utils.findRequiredViewAsType(source, R.id.srl_chat, "field 'srlChat'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PenatalChartFragment target = this.target;
    // target also marks whether the binding is live: the first unbind nulls it, so a repeat call
    // fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChat = null;
    target.srlChat = null;
  }
}
