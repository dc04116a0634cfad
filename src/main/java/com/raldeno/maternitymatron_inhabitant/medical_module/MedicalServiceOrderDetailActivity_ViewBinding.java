/*
 * Binds an order-detail activity's views and clicks to the activity's fields and its onViewClicked
 * method. The constructor looks up every view by id under a root view and assigns it to a field of
 * the activity. It hooks three of those views (navigation, service code and order submit) to one
 * debounced click handler. unbind reverses this: it nulls each field and removes the three
 * listeners. Build an instance once per bound activity on the UI thread, and unbind it at most
 * once.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.view.NewsWebView;

public class MedicalServiceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private MedicalServiceOrderDetailActivity target;

  /**
   * These keep the raw clickable views apart from the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View viewTvNavigation;

  private View viewLlServiceCode;

  private View viewTvOrderSubmit;

  /**
   * The root is the window's decor view, so ids are searched across the whole activity layout.
   * Call this after the content view is set, or the required lookups fail.
   */
  @UiThread
  public MedicalServiceOrderDetailActivity_ViewBinding(MedicalServiceOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view is of another class.
   * The quoted text names the field in that error message.
   */
  @UiThread
  public MedicalServiceOrderDetailActivity_ViewBinding(final MedicalServiceOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    // The three clickable views are fetched untyped first. The same View is then cast into the
    // activity's field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    viewTvNavigation = view;
    // A debounced click drops a second tap that arrives while the first is still pending. All
    // three listeners call the same onViewClicked, which must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rvServiceMarks = Utils.findRequiredViewAsType(source, R.id.rv_service_marks, "field 'rvServiceMarks'", RecyclerView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvServiceCode = Utils.findRequiredViewAsType(source, R.id.tv_service_code, "field 'tvServiceCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_code, "field 'llServiceCode' and method 'onViewClicked'");
    target.llServiceCode = Utils.castView(view, R.id.ll_service_code, "field 'llServiceCode'", LinearLayout.class);
    viewLlServiceCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvOp = Utils.findRequiredViewAsType(source, R.id.tv_op, "field 'tvOp'", TextView.class);
    target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'llOp'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.llPayMoney = Utils.findRequiredViewAsType(source, R.id.ll_pay_money, "field 'llPayMoney'", LinearLayout.class);
    target.wbDetailContent = Utils.findRequiredViewAsType(source, R.id.wb_detail_content, "field 'wbDetailContent'", NewsWebView.class);
    target.llDetailPic = Utils.findRequiredViewAsType(source, R.id.ll_detail_pic, "field 'llDetailPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "field 'tvOrderSubmit' and method 'onViewClicked'");
    target.tvOrderSubmit = Utils.castView(view, R.id.tv_order_submit, "field 'tvOrderSubmit'", TextView.class);
    viewTvOrderSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBuyMarked = Utils.findRequiredViewAsType(source, R.id.tv_buy_marked, "field 'tvBuyMarked'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
  }

  /**
   * The activity is copied to a local and the field is cleared before any other work, so a repeat
   * call throws. Any override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MedicalServiceOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvNavigation = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.rvServiceMarks = null;
    target.llShop = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.tvServiceCode = null;
    target.llServiceCode = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvOp = null;
    target.llOp = null;
    target.tvPayMoney = null;
    target.llPayMoney = null;
    target.wbDetailContent = null;
    target.llDetailPic = null;
    target.tvOrderSubmit = null;
    target.tvBuyMarked = null;
    target.tvStatusName = null;

    // Removing each listener drops that listener's hold on the activity, so these views cannot
    // keep it alive.
    viewTvNavigation.setOnClickListener(null);
    viewTvNavigation = null;
    viewLlServiceCode.setOnClickListener(null);
    viewLlServiceCode = null;
    viewTvOrderSubmit.setOnClickListener(null);
    viewTvOrderSubmit = null;
  }
}
