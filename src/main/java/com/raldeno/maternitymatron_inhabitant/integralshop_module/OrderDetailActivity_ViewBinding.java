/*
 * Wires the order detail screen: it finds twenty-nine views (address block, item and totals,
 * status, payment, logistics, quantity buttons) in the activity's layout, stores each into an
 * activity field, and attaches a click listener to seven of them. Every listener forwards the
 * clicked view to the activity's onViewClicked, which therefore has to tell the seven sources
 * apart by id. unbind reverses this in two phases: first it nulls the activity fields, then it
 * detaches the listeners through views remembered here. A second call to unbind throws.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * One reference per clickable view; these outlive the activity's own fields during unbind, so
   * the listeners can still be removed.
   */
  private View llAddressView;
  private View btnOrderPriceView;
  private View tvOrderSubmitView;
  private View ivMinusView;
  private View ivAddView;
  private View tvSelAddressView;
  private View llShopView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the decor view, so setContentView must have run first; any id absent from the
    // layout makes the lookup throw rather than leave a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing or, for typed
    // lookups, if the view is of another class, so the layout and these field types must stay in
    // step.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // One local is reused for every clickable view: it is found untyped, cast into the activity
    // field, remembered in this object, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // Passing v rather than a fixed id lets a single handler serve all seven views; the debouncing
    // base ignores a burst of repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopIntegral = Utils.findRequiredViewAsType(source, R.id.tv_shop_integral, "field 'tvShopIntegral'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    // The field is typed as Button, so the layout element with this id must be a Button or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_order_price, "field 'btnOrderPrice' and method 'onViewClicked'");
    target.btnOrderPrice = Utils.castView(view, R.id.btn_order_price, "field 'btnOrderPrice'", Button.class);
    btnOrderPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOrderPay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay, "field 'llOrderPay'", LinearLayout.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
    target.tvLogisticsContent = Utils.findRequiredViewAsType(source, R.id.tv_logistics_content, "field 'tvLogisticsContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "field 'tvOrderSubmit' and method 'onViewClicked'");
    target.tvOrderSubmit = Utils.castView(view, R.id.tv_order_submit, "field 'tvOrderSubmit'", TextView.class);
    tvOrderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Minus and add share the handler with every other clickable view, so the two are told apart
    // only by v.getId() inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopPostage = Utils.findRequiredViewAsType(source, R.id.tv_shop_postage, "field 'tvShopPostage'", TextView.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_address, "field 'tvSelAddress' and method 'onViewClicked'");
    target.tvSelAddress = Utils.castView(view, R.id.tv_sel_address, "field 'tvSelAddress'", TextView.class);
    tvSelAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three address views carry no listener; of the address-related views, only llAddress
    // and tvSelAddress react to taps.
    target.llEmptyAddress = Utils.findRequiredViewAsType(source, R.id.ll_empty_address, "field 'llEmptyAddress'", LinearLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    // Any new clickable view added here also needs a View field and a matching removal in unbind,
    // or its listener keeps a reference to the activity.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before any field, so a repeated call hits the IllegalStateException
    // instead of nulling the fields twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views; it does not detach
    // them from the window.
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tvShopIntegral = null;
    target.tvShopPrice = null;
    target.tvTotalIntegral = null;
    target.tvTotalPrice = null;
    target.tvTotalNumber = null;
    target.tvOrderStatus = null;
    target.llOrderStatus = null;
    target.tvOrderPrice = null;
    target.btnOrderPrice = null;
    target.llOrderPay = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNumber = null;
    target.tvLogisticsContent = null;
    target.tvOrderSubmit = null;
    target.ivMinus = null;
    target.ivAdd = null;
    target.tvShopPostage = null;
    target.llInformation = null;
    target.tvSelAddress = null;
    target.llEmptyAddress = null;
    target.rlAddress = null;
    target.ivAddress = null;
    target.llShop = null;

    // Listeners are removed through the remembered views because the activity fields are already
    // null; each anonymous listener captures target, so removing it ends the view's hold on the
    // activity.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    btnOrderPriceView.setOnClickListener(null);
    btnOrderPriceView = null;
    tvOrderSubmitView.setOnClickListener(null);
    tvOrderSubmitView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSelAddressView.setOnClickListener(null);
    tvSelAddressView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
  }
}
