/*
 * Binds the address RecyclerView and refresh layout from the given root view, and nulls them on
 * unbind. A missing or mistyped view makes the lookup throw, with the field named in the message.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelAddressActivity_ViewBinding implements Unbinder {
  private SelAddressActivity target;

  @UiThread
  public SelAddressActivity_ViewBinding(SelAddressActivity target) {
    // When no root is given, the decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelAddressActivity_ViewBinding(SelAddressActivity target, View source) {
    this.target = target;

    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.srlAddress = Utils.findRequiredViewAsType(source, R.id.srl_address, "field 'srlAddress'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelAddressActivity target = this.target;
    // Unbinding twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
    target.srlAddress = null;
  }
}
