/*
 * Binds NearbyShopDetailActivity's view fields to views found by id under a root view, and hooks
 * three of them (collection status, call, appointment) to the activity's onViewClicked through
 * debounced click listeners. Every lookup is required, so the constructor must run on the UI
 * thread after the layout that holds all these ids is in place. The three clickable views are also
 * kept in this binder's fields, so unbind can detach their listeners after it clears every
 * activity field. unbind may run only once.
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

public class NearbyShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private NearbyShopDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the two
   * fields below.
   */
  private View collectionStatusView;

  private View callView;

  private View appointmentView;

  @UiThread
  public NearbyShopDetailActivity_ViewBinding(NearbyShopDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyShopDetailActivity_ViewBinding(final NearbyShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted description when the id is missing
    // or the view has another type.
    target.ivShopCoverPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_cover_pic, "field 'ivShopCoverPic'", ImageView.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    // Fetched as a plain View first, so the same instance can be cast for the field and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_collection_status, "field 'tvCollectionStatus' and method 'onViewClicked'");
    target.tvCollectionStatus = Utils.castView(view, R.id.tv_collection_status, "field 'tvCollectionStatus'", TextView.class);
    collectionStatusView = view;
    // All three listeners forward to the one onViewClicked, which must tell the source apart from
    // the clicked view; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopDes = Utils.findRequiredViewAsType(source, R.id.tv_shop_des, "field 'tvShopDes'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_pic, "field 'ivItemPic'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.rvCases = Utils.findRequiredViewAsType(source, R.id.rv_cases, "field 'rvCases'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_appointment, "field 'rlAppointment' and method 'onViewClicked'");
    target.rlAppointment = Utils.castView(view, R.id.rl_appointment, "field 'rlAppointment'", RelativeLayout.class);
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.tvItemOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_original_price, "field 'tvItemOriginalPrice'", TextView.class);
    target.tvItemClickCount = Utils.findRequiredViewAsType(source, R.id.tv_item_click_count, "field 'tvItemClickCount'", TextView.class);
    target.llItemPackage = Utils.findRequiredViewAsType(source, R.id.ll_item_package, "field 'llItemPackage'", LinearLayout.class);
    target.rvItemMarks = Utils.findRequiredViewAsType(source, R.id.rv_item_marks, "field 'rvItemMarks'", RecyclerView.class);
    target.llAllPackage = Utils.findRequiredViewAsType(source, R.id.ll_all_package, "field 'llAllPackage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyShopDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopCoverPic = null;
    target.ivShopPic = null;
    target.tvCollectionStatus = null;
    target.tvShopDes = null;
    target.tvShopAddress = null;
    target.ivItemPic = null;
    target.tvItemName = null;
    target.rvCases = null;
    target.rlCall = null;
    target.rlAppointment = null;
    target.tvItemPrice = null;
    target.tvItemOriginalPrice = null;
    target.tvItemClickCount = null;
    target.llItemPackage = null;
    target.rvItemMarks = null;
    target.llAllPackage = null;

    // Removing the listeners stops these views holding the anonymous listeners, which reference
    // the activity.
    collectionStatusView.setOnClickListener(null);
    collectionStatusView = null;
    callView.setOnClickListener(null);
    callView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
  }
}
