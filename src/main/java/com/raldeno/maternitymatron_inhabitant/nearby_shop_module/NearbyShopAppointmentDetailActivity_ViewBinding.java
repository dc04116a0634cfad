/*
 * Connects NearbyShopAppointmentDetailActivity's eleven fields to views in a given tree and sends
 * taps on the navigation row and the shop block to onViewClicked. Every field is required, so a
 * missing view or a view of the wrong type fails the binding. unbind nulls each field and detaches
 * the two click listeners; calling it again throws.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NearbyShopAppointmentDetailActivity_ViewBinding implements Unbinder {
  private NearbyShopAppointmentDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View navigationView;

  private View shopView;

  @UiThread
  public NearbyShopAppointmentDetailActivity_ViewBinding(
      NearbyShopAppointmentDetailActivity target) {
    // When no root view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyShopAppointmentDetailActivity_ViewBinding(
      final NearbyShopAppointmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view isn't the expected class,
    // naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llAllPackage = Utils.findRequiredViewAsType(source, R.id.ll_all_package, "field 'llAllPackage'", LinearLayout.class);
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The navigation row is both stored in a field and wired to onViewClicked, which is why its
    // message names the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_navigation, "field 'rlNavigation' and method 'onViewClicked'");
    target.rlNavigation = Utils.castView(view, R.id.rl_navigation, "field 'rlNavigation'", RelativeLayout.class);
    navigationView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap can't open RouteActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The shop block gets the same treatment; onViewClicked tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    shopView = view;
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
    NearbyShopAppointmentDetailActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so that the activity no longer holds its views after unbinding.
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.llAllPackage = null;
    target.rvPackage = null;
    target.tvDes = null;
    target.rlNavigation = null;
    target.tvAddress = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.llShop = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // activity.
    navigationView.setOnClickListener(null);
    navigationView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
