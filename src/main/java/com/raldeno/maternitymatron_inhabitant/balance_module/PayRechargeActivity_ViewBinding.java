/*
 * Binds the recharge screen's payment radio buttons and group, amount field and pay button to a
 * PayRechargeActivity, and routes pay-button clicks to its no-argument onViewClicked. unbind
 * clears the fields, detaches the click listener and may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class PayRechargeActivity_ViewBinding implements Unbinder {
  private PayRechargeActivity target;

  private View payView;

  @UiThread
  public PayRechargeActivity_ViewBinding(PayRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRechargeActivity_ViewBinding(final PayRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_ali_pay, "field 'rbAliPay'", RadioButton.class);
    target.rbWxPay = Utils.findRequiredViewAsType(source, R.id.rb_wx_pay, "field 'rbWxPay'", RadioButton.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
    // Looked up as a plain View and then cast, so the same reference can be kept in payView for
    // unbind; a missing id or a view that is not a Button throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAliPay = null;
    target.rbWxPay = null;
    target.rgPayType = null;
    target.btnPay = null;
    target.etMoney = null;

    // payView stays set after the fields are nulled, which is why the listener can still be
    // removed here.
    payView.setOnClickListener(null);
    payView = null;
  }
}
