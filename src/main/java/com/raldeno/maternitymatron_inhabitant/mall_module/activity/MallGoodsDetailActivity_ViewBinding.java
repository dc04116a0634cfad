/*
 * Looks up the product-detail screen's required views in a source view tree and stores each one in
 * the matching MallGoodsDetailActivity field. Taps on the add-to-cart text, the buy text and the
 * header's right button are routed to MallGoodsDetailActivity.onClick through debouncing
 * listeners, which that method tells apart by view id. The one-argument constructor searches the
 * window's decor view. unbind may run only once: it nulls every view field and detaches the three
 * listeners.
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

public class MallGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private MallGoodsDetailActivity target;

  /**
   * These references exist so unbind can detach the click listeners; ibRightView is the only
   * handle to ib_right, because the activity has no field for it.
   */
  private View addCarView;
  private View buyView;
  private View ibRightView;

  @UiThread
  public MallGoodsDetailActivity_ViewBinding(MallGoodsDetailActivity target) {
    // Binding against the decor view covers the whole window, including the title bar views the
    // base class shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallGoodsDetailActivity_ViewBinding(final MallGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the quoted text names the field in
    // the message.
    target.ibShare = Utils.findRequiredViewAsType(source, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", Banner.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    target.tvItemStock = Utils.findRequiredViewAsType(source, R.id.tv_item_stock, "field 'tvItemStock'", TextView.class);
    target.tvItemSale = Utils.findRequiredViewAsType(source, R.id.tv_item_sale, "field 'tvItemSale'", TextView.class);
    target.tvDetailPostage = Utils.findRequiredViewAsType(source, R.id.tv_detail_postage, "field 'tvDetailPostage'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    target.llDetailPic = Utils.findRequiredViewAsType(source, R.id.ll_detail_pic, "field 'llDetailPic'", LinearLayout.class);
    target.tvDetailStore = Utils.findRequiredViewAsType(source, R.id.tv_detail_store, "field 'tvDetailStore'", TextView.class);
    // This view both fills tvDetailAddcar and receives a listener, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_detail_addcar, "field 'tvDetailAddcar' and method 'onClick'");
    target.tvDetailAddcar = Utils.castView(view, R.id.tv_detail_addcar, "field 'tvDetailAddcar'", TextView.class);
    addCarView = view;
    // Debouncing keeps quick repeated taps from each starting a cart request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_buy, "field 'tvDetailBuy' and method 'onClick'");
    target.tvDetailBuy = Utils.castView(view, R.id.tv_detail_buy, "field 'tvDetailBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    // ib_right is bound for its click only.
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'onClick'");
    ibRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsDetailActivity target = this.target;
    // A second unbind throws instead of calling setOnClickListener on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibShare = null;
    target.bannerDetail = null;
    target.tvDetailName = null;
    target.tvDetailPrice = null;
    target.tvItemStock = null;
    target.tvItemSale = null;
    target.tvDetailPostage = null;
    target.tvDetailContent = null;
    target.llDetailPic = null;
    target.tvDetailStore = null;
    target.tvDetailAddcar = null;
    target.tvDetailBuy = null;
    target.tvMarketPrice = null;

    // Removing the listeners matters because each one holds the activity, which the views would
    // otherwise keep reachable.
    addCarView.setOnClickListener(null);
    addCarView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;
  }
}
