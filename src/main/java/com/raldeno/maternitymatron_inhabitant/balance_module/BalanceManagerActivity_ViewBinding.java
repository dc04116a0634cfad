/*
 * Binds the balance screen's refresh layout, balance text, record list and three clickable views
 * to a BalanceManagerActivity, and clears them in unbind. The recharge text and the withdraw-cash
 * and withdraw-record layouts all feed one onViewClicked(View), which gets the clicked view so it
 * can tell them apart. Each clickable view is also kept in its own field, so unbind can detach its
 * listener after the activity's fields are null. Lookups throw an IllegalStateException naming the
 * field when an id is missing or the view has another type.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceManagerActivity_ViewBinding implements Unbinder {
  private BalanceManagerActivity target;

  private View withdrawCashView;

  private View rechargeView;

  private View withdrawRecordView;

  @UiThread
  public BalanceManagerActivity_ViewBinding(BalanceManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceManagerActivity_ViewBinding(final BalanceManagerActivity target, View source) {
    this.target = target;

    View view;
    target.srlBalance = Utils.findRequiredViewAsType(source, R.id.srl_balance, "field 'srlBalance'", SmartRefreshLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Found first as a plain View so the same object can be cast for the field and saved for
    // listener removal; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    // Debounced, so a click that arrives before the listener re-enables itself on the next
    // main-thread pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_cash, "field 'llWithdrawCash' and method 'onViewClicked'");
    target.llWithdrawCash = Utils.castView(view, R.id.ll_withdraw_cash, "field 'llWithdrawCash'", LinearLayout.class);
    withdrawCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_record, "field 'llWithdrawRecord' and method 'onViewClicked'");
    target.llWithdrawRecord = Utils.castView(view, R.id.ll_withdraw_record, "field 'llWithdrawRecord'", LinearLayout.class);
    withdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBalanceRecord = Utils.findRequiredViewAsType(source, R.id.rv_balance_record, "field 'rvBalanceRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceManagerActivity target = this.target;
    // Nulling target before clearing means a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlBalance = null;
    target.tvBalance = null;
    target.tvRecharge = null;
    target.llWithdrawCash = null;
    target.llWithdrawRecord = null;
    target.rvBalanceRecord = null;

    // Listeners are removed through the saved views, not the activity fields, which were nulled
    // above.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawCashView.setOnClickListener(null);
    withdrawCashView = null;
    withdrawRecordView.setOnClickListener(null);
    withdrawRecordView = null;
  }
}
