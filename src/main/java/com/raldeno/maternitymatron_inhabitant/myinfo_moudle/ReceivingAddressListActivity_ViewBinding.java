/*
 * Connects a receiving-address list screen to its layout by finding three required views (a
 * SmartRefreshLayout, a RecyclerView and a Button) by id in a source view and storing them in the
 * activity's fields; unbind() later clears those fields. Binding must happen on the UI thread, and
 * unbind may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivingAddressListActivity_ViewBinding implements Unbinder {
  private ReceivingAddressListActivity target;

  @UiThread
  public ReceivingAddressListActivity_ViewBinding(ReceivingAddressListActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingAddressListActivity_ViewBinding(ReceivingAddressListActivity target, View source) {
    this.target = target;

    target.srl_nanny = Utils.findRequiredViewAsType(source, R.id.srl_nanny, "field 'srl_nanny'", SmartRefreshLayout.class);
    target.rv_nanny = Utils.findRequiredViewAsType(source, R.id.rv_nanny, "field 'rv_nanny'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingAddressListActivity target = this.target;
    // A second unbind call finds target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_nanny = null;
    target.rv_nanny = null;
    target.add = null;
  }
}
