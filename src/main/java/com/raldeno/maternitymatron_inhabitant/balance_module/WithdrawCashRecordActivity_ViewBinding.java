/*
 * Binds the activity's RecyclerView and SmartRefreshLayout fields to views by id, found either in
 * the window's decor view or in a given root view, and sets both fields back to null on unbind.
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

public class WithdrawCashRecordActivity_ViewBinding implements Unbinder {
  private WithdrawCashRecordActivity target;

  @UiThread
  public WithdrawCashRecordActivity_ViewBinding(WithdrawCashRecordActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashRecordActivity_ViewBinding(WithdrawCashRecordActivity target, View source) {
    this.target = target;

    // Both lookups are required: findRequiredViewAsType throws if the id is missing or has another
    // type, and it names the field in the message.
    target.rvWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_record, "field 'rvWithdrawRecord'", RecyclerView.class);
    target.srlWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.srl_withdraw_record, "field 'srlWithdrawRecord'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashRecordActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWithdrawRecord = null;
    target.srlWithdrawRecord = null;
  }
}
