/*
 * Binds the detail activity's annotated view fields and its exchange click handler, and clears
 * them again on unbind. A constructor looks up each required id in a source view and assigns it
 * straight into the activity's package-visible fields. The exchange view is also kept here so
 * unbind can remove its listener. unbind nulls every bound field and may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.Banner;

public class IntegralShopDetailActivity_ViewBinding implements Unbinder {
  private IntegralShopDetailActivity target;

  private View exchangeView;

  /**
   * With no source given, lookups run against the window's decor view, so the activity's content
   * must already be set.
   */
  @UiThread
  public IntegralShopDetailActivity_ViewBinding(IntegralShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralShopDetailActivity_ViewBinding(final IntegralShopDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if an id is missing or has the wrong type, so a layout
    // change fails loudly at bind time.
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", Banner.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailIntegral = Utils.findRequiredViewAsType(source, R.id.tv_detail_integral, "field 'tvDetailIntegral'", TextView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    target.tvItemStock = Utils.findRequiredViewAsType(source, R.id.tv_item_stock, "field 'tvItemStock'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvDetailPostage = Utils.findRequiredViewAsType(source, R.id.tv_detail_postage, "field 'tvDetailPostage'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    target.llDetailPic = Utils.findRequiredViewAsType(source, R.id.ll_detail_pic, "field 'llDetailPic'", LinearLayout.class);
    target.tvBottomIntegral = Utils.findRequiredViewAsType(source, R.id.tv_bottom_integral, "field 'tvBottomIntegral'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // Found once and cast for the field, with the raw view kept so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.tv_detail_exchange, "field 'tvDetailExchange' and method 'onViewClicked'");
    target.tvDetailExchange = Utils.castView(view, R.id.tv_detail_exchange, "field 'tvDetailExchange'", TextView.class);
    exchangeView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerDetail = null;
    target.tvDetailName = null;
    target.tvDetailIntegral = null;
    target.tvDetailPrice = null;
    target.tvItemStock = null;
    target.tvMarketPrice = null;
    target.tvDetailPostage = null;
    target.tvDetailContent = null;
    target.llDetailPic = null;
    target.tvBottomIntegral = null;
    target.tvPayPrice = null;
    target.tvDetailExchange = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
