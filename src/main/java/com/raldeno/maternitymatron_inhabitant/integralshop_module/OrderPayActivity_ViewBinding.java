/*
 * Binds the payment screen's three radio buttons, their radio group and the pay button into the
 * activity, with the button's clicks forwarded to the activity's handler. unbind nulls the five
 * fields and detaches the single listener, and it throws on a second call.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View btnPayView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    // The radio buttons are bound only as fields; reading which one is checked is left to the
    // activity, with no listener added here.
    target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_ali_pay, "field 'rbAliPay'", RadioButton.class);
    target.rbWxPay = Utils.findRequiredViewAsType(source, R.id.rb_wx_pay, "field 'rbWxPay'", RadioButton.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other clickable bindings in this package, this handler takes no View
        // argument, since the pay button is its only source.
        target.onViewClicked();
      }
    });
    target.rbYePay = Utils.findRequiredViewAsType(source, R.id.rb_ye_pay, "field 'rbYePay'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAliPay = null;
    target.rbWxPay = null;
    target.rgPayType = null;
    target.btnPay = null;
    target.rbYePay = null;

    // btnPayView still holds the button after target.btnPay is nulled, so the listener, which
    // captures the activity, can be removed.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
