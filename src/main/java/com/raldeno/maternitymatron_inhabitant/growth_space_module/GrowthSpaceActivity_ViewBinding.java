/*
 * Binds GrowthSpaceActivity's seven annotated view fields from a root view, by default the
 * window's decor view, and clears them again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrowthSpaceActivity_ViewBinding implements Unbinder {
  private GrowthSpaceActivity target;

  @UiThread
  public GrowthSpaceActivity_ViewBinding(GrowthSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthSpaceActivity_ViewBinding(GrowthSpaceActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a view missing from the layout fails here when the binding is
    // created rather than later.
    target.rvGrowth = Utils.findRequiredViewAsType(source, R.id.rv_growth, "field 'rvGrowth'", RecyclerView.class);
    target.srlGrowth = Utils.findRequiredViewAsType(source, R.id.srl_growth, "field 'srlGrowth'", SmartRefreshLayout.class);
    target.bgSend = Utils.findRequiredView(source, R.id.bg_send, "field 'bgSend'");
    target.llSend = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend'");
    target.tvSendTw = Utils.findRequiredView(source, R.id.tv_send_tw, "field 'tvSendTw'");
    target.tvSendSp = Utils.findRequiredView(source, R.id.tv_send_sp, "field 'tvSendSp'");
    target.tvSendCx = Utils.findRequiredView(source, R.id.tv_send_xc, "field 'tvSendCx'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthSpaceActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGrowth = null;
    target.srlGrowth = null;
    target.bgSend = null;
    target.llSend = null;
    target.tvSendTw = null;
    target.tvSendSp = null;
    target.tvSendCx = null;
  }
}
