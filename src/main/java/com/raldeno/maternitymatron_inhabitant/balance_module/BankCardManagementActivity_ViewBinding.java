/*
 * Looks up the RecyclerView and SmartRefreshLayout of BankCardManagementActivity by id and assigns
 * them to its fields, using the window's decor view when no root is given. No click listeners are
 * bound here. unbind nulls the two fields once and throws if it is called a second time.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCardManagementActivity_ViewBinding implements Unbinder {
  private BankCardManagementActivity target;

  @UiThread
  public BankCardManagementActivity_ViewBinding(BankCardManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManagementActivity_ViewBinding(BankCardManagementActivity target, View source) {
    this.target = target;

    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
    target.srlBankCard = Utils.findRequiredViewAsType(source, R.id.srl_bank_card, "field 'srlBankCard'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankCard = null;
    target.srlBankCard = null;
  }
}
