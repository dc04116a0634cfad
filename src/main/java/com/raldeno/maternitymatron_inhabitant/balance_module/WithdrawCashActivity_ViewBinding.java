/*
 * Connects WithdrawCashActivity's annotated fields and click handler to the layout. The
 * constructor looks up each view by ID in the source view, assigns it to the target's field, and
 * routes clicks on the card row and the withdraw button to target.onClick. unbind reverses this by
 * clearing the fields and both listeners.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  private WithdrawCashActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View rlWithdrawBankView;
  private View btnWithdrawView;

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(final WithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when a view with the given ID is missing or has the wrong type;
    // the string names the field in that error.
    target.ivWithdrawPic = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_pic, "field 'ivWithdrawPic'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_withdraw_bank, "field 'rlWithdrawBank' and method 'onClick'");
    target.rlWithdrawBank = Utils.castView(view, R.id.rl_withdraw_bank, "field 'rlWithdrawBank'", RelativeLayout.class);
    rlWithdrawBankView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    target.tvAvailableCash = Utils.findRequiredViewAsType(source, R.id.tv_available_cash, "field 'tvAvailableCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_bank_hint, "field 'tvHint'", TextView.class);
    target.rlWithdrawBankNo = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_bank_no, "field 'rlWithdrawBankNo'", RelativeLayout.class);
    target.rlWithdrawBankHave = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_bank_have, "field 'rlWithdrawBankHave'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashActivity target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWithdrawPic = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.rlWithdrawBank = null;
    target.etWithdrawMoney = null;
    target.tvAvailableCash = null;
    target.btnWithdraw = null;
    target.tvHint = null;
    target.rlWithdrawBankNo = null;
    target.rlWithdrawBankHave = null;

    // Removing the listeners stops later clicks from calling into the unbound activity.
    rlWithdrawBankView.setOnClickListener(null);
    rlWithdrawBankView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
