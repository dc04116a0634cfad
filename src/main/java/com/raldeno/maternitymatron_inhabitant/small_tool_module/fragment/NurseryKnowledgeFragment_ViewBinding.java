/*
 * Finds the fragment's RecyclerView and refresh layout in the source view and assigns them to its
 * fields; unbind later clears both fields.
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

public class NurseryKnowledgeFragment_ViewBinding implements Unbinder {
  private NurseryKnowledgeFragment target;

  @UiThread
  public NurseryKnowledgeFragment_ViewBinding(NurseryKnowledgeFragment target, View source) {
    this.target = target;

    target.rvNursery = Utils.findRequiredViewAsType(source, R.id.rv_nursery, "field 'rvNursery'", RecyclerView.class);
    target.srlNursery = Utils.findRequiredViewAsType(source, R.id.srl_nursery, "field 'srlNursery'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseryKnowledgeFragment target = this.target;
    // Unbind may run only once per binding: the first call nulls target, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNursery = null;
    target.srlNursery = null;
  }
}
