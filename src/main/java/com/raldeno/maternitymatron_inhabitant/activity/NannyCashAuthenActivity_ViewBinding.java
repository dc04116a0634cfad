/*
 * Connects NannyCashAuthenActivity's annotated fields to views in its layout and routes clicks on
 * the refund, pay and arrow views to onViewClicked; unbind undoes all of it. The constructor looks
 * up each view by id and keeps the three clickable ones so their listeners can be removed later.
 * unbind nulls every field, so the views are no longer reachable through the activity.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyCashAuthenActivity_ViewBinding implements Unbinder {
  private NannyCashAuthenActivity target;

  private View viewTvRefund;

  private View viewTvPay;

  private View viewIvArrow;

  /**
   * Searches from the window's decor view, so the layout must already be set on the window when
   * this runs.
   */
  @UiThread
  public NannyCashAuthenActivity_ViewBinding(NannyCashAuthenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyCashAuthenActivity_ViewBinding(final NannyCashAuthenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    // Kept so unbind can detach the listener even after the target's field has been cleared.
    viewTvRefund = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    viewIvArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyCashAuthenActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.cbAgree = null;
    target.tvState = null;
    target.tvRefund = null;
    target.tvPay = null;
    target.ivArrow = null;

    // Removing the listeners drops the reference each one holds to the target activity.
    viewTvRefund.setOnClickListener(null);
    viewTvRefund = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
  }
}
