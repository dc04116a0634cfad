/*
 * Binds the points display, two clickable text views, a list and a refresh layout of the activity,
 * and routes both clicks to the activity's single onViewClicked handler. The raw clickable views
 * are kept in this object's own fields so that unbind can detach their listeners after the
 * activity's fields are nulled. unbind throws if called a second time.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralManageActivity_ViewBinding implements Unbinder {
  private IntegralManageActivity target;

  /**
   * Kept separately from target.tvEarnIntegral because unbind nulls the activity fields before it
   * removes the listeners.
   */
  private View tvEarnIntegralView;
  private View tvShopView;

  @UiThread
  public IntegralManageActivity_ViewBinding(IntegralManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralManageActivity_ViewBinding(final IntegralManageActivity target, View source) {
    this.target = target;

    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    View view;
    // The description string names both the field and the method, so the error for a missing view
    // points at both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_earn_integral, "field 'tvEarnIntegral' and method 'onViewClicked'");
    target.tvEarnIntegral = Utils.castView(view, R.id.tv_earn_integral, "field 'tvEarnIntegral'", TextView.class);
    tvEarnIntegralView = view;
    // Both click listeners call the same handler with the clicked view, so onViewClicked must
    // branch on the view's id; the debouncing base drops repeated taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'rvIntegral'", RecyclerView.class);
    target.srlIntegral = Utils.findRequiredViewAsType(source, R.id.srl_integral, "field 'srlIntegral'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegral = null;
    target.tvEarnIntegral = null;
    target.tvShop = null;
    target.rvIntegral = null;
    target.srlIntegral = null;

    tvEarnIntegralView.setOnClickListener(null);
    tvEarnIntegralView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
  }
}
