/*
 * Binds MedicalGoodsDetailActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under the given source view and casts it, failing with the field name in the message.
 * unbind drops the target reference first and then nulls every bound field, so a second call
 * throws.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.Banner;

public class MedicalGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private MedicalGoodsDetailActivity target;

  @UiThread
  public MedicalGoodsDetailActivity_ViewBinding(MedicalGoodsDetailActivity target) {
    // The decor view is the window's root, so any id in the content layout can be found there;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalGoodsDetailActivity_ViewBinding(MedicalGoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // is not of the given type. For example, banner_detail must be a Banner.
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", Banner.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvItemStock = Utils.findRequiredViewAsType(source, R.id.tv_item_stock, "field 'tvItemStock'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvDetailPostage = Utils.findRequiredViewAsType(source, R.id.tv_detail_postage, "field 'tvDetailPostage'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    target.llDetailPic = Utils.findRequiredViewAsType(source, R.id.ll_detail_pic, "field 'llDetailPic'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalGoodsDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.bannerDetail = null;
    target.tvDetailName = null;
    target.tvRealPrice = null;
    target.tvPrice = null;
    target.tvItemStock = null;
    target.tvMarketPrice = null;
    target.tvDetailPostage = null;
    target.tvDetailContent = null;
    target.llDetailPic = null;
    target.tvPayPrice = null;
    target.tvBuy = null;
  }
}
