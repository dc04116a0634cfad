/*
 * Binds MedicalGoodsOrderDetailActivity's view fields and its click handling, then undoes both.
 * The two-argument constructor looks up each id under the source view and casts it, throwing with
 * the field name if the view is missing or of the wrong type. For the minus, add and submit views
 * it also keeps the view in a field of its own and sets a debouncing click listener that forwards
 * to target.onViewClicked. unbind clears the target first, nulls every bound field, then removes
 * the three listeners and drops the kept views.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class MedicalGoodsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this is what marks a repeated unbind.
   */
  private MedicalGoodsOrderDetailActivity target;

  /**
   * Kept apart from target.ivMinus because unbind nulls the activity's fields before it clears the
   * listeners. The same holds for viewAdd and viewOrderSubmit.
   */
  private View viewMinus;

  private View viewAdd;

  private View viewOrderSubmit;

  @UiThread
  public MedicalGoodsOrderDetailActivity_ViewBinding(MedicalGoodsOrderDetailActivity target) {
    // Looks the views up from the window's decor view, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it. They call the activity
   * directly rather than through this.target, so they keep forwarding clicks until unbind removes
   * them.
   */
  @UiThread
  public MedicalGoodsOrderDetailActivity_ViewBinding(final MedicalGoodsOrderDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for the three clickable views. Each view is fetched untyped first so
    // the listener can be set on it after the cast.
    View view;
    target.llEmptyAddress = Utils.findRequiredViewAsType(source, R.id.ll_empty_address, "field 'llEmptyAddress'", LinearLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    // Clickable views are found with findRequiredView and cast in a separate step. The message
    // names both the field and the method, so a missing iv_minus also reports the click binding.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    viewMinus = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, so onViewClicked can tell the three sources apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
    target.tvLogisticsContent = Utils.findRequiredViewAsType(source, R.id.tv_logistics_content, "field 'tvLogisticsContent'", TextView.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "field 'tvOrderSubmit' and method 'onViewClicked'");
    target.tvOrderSubmit = Utils.castView(view, R.id.tv_order_submit, "field 'tvOrderSubmit'", TextView.class);
    viewOrderSubmit = view;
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
    MedicalGoodsOrderDetailActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyAddress = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.ivAddress = null;
    target.llAddress = null;
    target.ivShopPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.ivMinus = null;
    target.tvTotalNumber = null;
    target.ivAdd = null;
    target.llShop = null;
    target.tvTotalPrice = null;
    target.tvOrderStatus = null;
    target.llOrderStatus = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNumber = null;
    target.tvLogisticsContent = null;
    target.llInformation = null;
    target.tvOrderSubmit = null;

    // Listeners are removed through the kept views because target.ivMinus and the others were set
    // to null above. Without this step the views would still hold listeners that refer to the
    // activity.
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewOrderSubmit.setOnClickListener(null);
    viewOrderSubmit = null;
  }
}
