/*
 * Connects IntegralGoodsDetailActivity to its layout. The constructor looks up each required view
 * by ID under a source view and writes it into the activity's bound fields. It also attaches
 * debounced click listeners to three views, and all three call the activity's single onClick.
 * unbind reverses this: it nulls the fields, detaches the listeners and allows only one call.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.Banner;

public class IntegralGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks the binding as cleared.
   */
  private IntegralGoodsDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners. ib_right has no field
   * in the activity, so this is its only reference.
   */
  private View viewTvDetailExchange;

  private View viewIbRight;

  private View viewTvDetailAddcar;

  @UiThread
  public IntegralGoodsDetailActivity_ViewBinding(IntegralGoodsDetailActivity target) {
    // Binds against the window's decor view, so IDs anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralGoodsDetailActivity_ViewBinding(final IntegralGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the ID is absent or the view has another type. The quoted text
    // names the field for that error message.
    target.ibShare = Utils.findRequiredViewAsType(source, R.id.ib_share, "field 'ibShare'", ImageButton.class);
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
    // This view is both a bound field and a click source, so it is found once and then cast. The
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_detail_exchange, "field 'tvDetailExchange' and method 'onClick'");
    target.tvDetailExchange = Utils.castView(view, R.id.tv_detail_exchange, "field 'tvDetailExchange'", TextView.class);
    viewTvDetailExchange = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not send two cart
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'onClick'");
    viewIbRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_addcar, "method 'onClick'");
    viewTvDetailAddcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call reaches the check above.
    this.target = null;

    target.ibShare = null;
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

    // The listeners are removed so the views no longer hold the activity through these callbacks.
    viewTvDetailExchange.setOnClickListener(null);
    viewTvDetailExchange = null;
    viewIbRight.setOnClickListener(null);
    viewIbRight = null;
    viewTvDetailAddcar.setOnClickListener(null);
    viewTvDetailAddcar = null;
  }
}
