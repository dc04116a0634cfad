/*
 * Connects MedicalServiceDetailActivity's annotated fields to views looked up by id under a root
 * view, sends clicks on the navigation and buy views to onViewClicked, and undoes both in unbind.
 * The one-argument constructor takes the activity window's decor view as that root. The two
 * clickable views are kept in fields so unbind can remove their listeners after clearing the
 * activity's view fields.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.Banner;

public class MedicalServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds it null and throws.
   */
  private MedicalServiceDetailActivity target;

  private View navigationView;
  private View buyView;

  @UiThread
  public MedicalServiceDetailActivity_ViewBinding(MedicalServiceDetailActivity target) {
    // The decor view contains the whole content layout, so every id below is searched within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalServiceDetailActivity_ViewBinding(final MedicalServiceDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent or the view has
    // another type, and the quoted text names the field in that message.
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", Banner.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.rvServiceMarks = Utils.findRequiredViewAsType(source, R.id.rv_service_marks, "field 'rvServiceMarks'", RecyclerView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSellOutCount = Utils.findRequiredViewAsType(source, R.id.tv_sell_out_count, "field 'tvSellOutCount'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    // One lookup serves both the tvNavigation field and the click binding; the view is cast
    // separately and also stored for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    navigationView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted after a click,
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wbDetailContent = Utils.findRequiredViewAsType(source, R.id.wb_detail_content, "field 'wbDetailContent'", WebView.class);
    target.llDetailPic = Utils.findRequiredViewAsType(source, R.id.ll_detail_pic, "field 'llDetailPic'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // The local view variable is reused for the buy view, following the same pattern as the
    // navigation view.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerDetail = null;
    target.tvDetailName = null;
    target.rvServiceMarks = null;
    target.tvRealPrice = null;
    target.tvPrice = null;
    target.tvSellOutCount = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvNavigation = null;
    target.wbDetailContent = null;
    target.llDetailPic = null;
    target.tvPayPrice = null;
    target.tvBuy = null;

    // Removing the listeners drops the anonymous instances that hold the target activity.
    navigationView.setOnClickListener(null);
    navigationView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
