/*
 * Binds the RecyclerView and SwipeRefreshLayout of NurseryKnowledgeFragment from the supplied root
 * view and clears them on unbind.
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

public class NurseryKnowledgeFragment_ViewBinding implements Unbinder {
  private NurseryKnowledgeFragment target;

  @UiThread
  public NurseryKnowledgeFragment_ViewBinding(NurseryKnowledgeFragment target, View source) {
    this.target = target;

    // Missing ids or wrong view types make findRequiredViewAsType throw during binding.
    target.rvNursery = Utils.findRequiredViewAsType(source, R.id.rv_nursery, "field 'rvNursery'", RecyclerView.class);
    target.srlNursery = Utils.findRequiredViewAsType(source, R.id.srl_nursery, "field 'srlNursery'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseryKnowledgeFragment target = this.target;
    // Calling unbind twice throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNursery = null;
    target.srlNursery = null;
  }
}
