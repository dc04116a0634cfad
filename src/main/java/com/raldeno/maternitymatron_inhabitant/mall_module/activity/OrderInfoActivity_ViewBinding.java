/*
 * Looks up each view field of OrderInfoActivity by id under a root view, stores it on the
 * activity, and routes clicks on ib_right to the activity's onClick. The required lookups fail
 * with an error naming the field when an id is missing from the layout or a view has the wrong
 * type. unbind undoes this work: it nulls every field, detaches the click listener and refuses a
 * second call.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private OrderInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener set on ib_right.
   */
  private View viewIbRight;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Searches the whole window through its decor view, so it must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // llScore, llTuijian, llOrderPay and llExpress are declared as plain View, so they are looked
    // up without a type check.
    target.llScore = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore'");
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llTuijian = Utils.findRequiredView(source, R.id.ll_tuijian, "field 'llTuijian'");
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llOrderPay = Utils.findRequiredView(source, R.id.ll_order_pay, "field 'llOrderPay'");
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.btnOrderPrice = Utils.findRequiredViewAsType(source, R.id.btn_order_price, "field 'btnOrderPrice'", Button.class);
    target.llExpress = Utils.findRequiredView(source, R.id.ll_express, "field 'llExpress'");
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
    target.tvExpressStr = Utils.findRequiredViewAsType(source, R.id.tv_express_str, "field 'tvExpressStr'", TextView.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    // The text "method 'onClick'" appears in the error raised when ib_right is missing.
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'onClick'");
    viewIbRight = view;
    // Repeat clicks that arrive before the first one has been handled are dropped; the rest are
    // forwarded to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.rvGoods = null;
    target.tvMoney = null;
    target.llScore = null;
    target.tvScore = null;
    target.tvCount = null;
    target.llTuijian = null;
    target.tvTuijian = null;
    target.tvState = null;
    target.llOrderPay = null;
    target.tvOrderPrice = null;
    target.btnOrderPrice = null;
    target.llExpress = null;
    target.tvExpressName = null;
    target.tvExpressNum = null;
    target.tvExpressStr = null;
    target.tvEnsure = null;

    // Removing the listener stops ib_right from keeping a reference back to the activity.
    viewIbRight.setOnClickListener(null);
    viewIbRight = null;
  }
}
