/*
 * Connects NearbyShopAllPackagesActivity's list and its two bottom bars to views in a given tree,
 * and sends taps on either bar to onViewClicked. unbind undoes this: it clears the activity's
 * fields and removes the listeners.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NearbyShopAllPackagesActivity_ViewBinding implements Unbinder {
  private NearbyShopAllPackagesActivity target;

  /**
   * The call and appointment views are kept here so that unbind can detach their listeners after
   * the activity fields are cleared.
   */
  private View callView;

  private View appointmentView;

  @UiThread
  public NearbyShopAllPackagesActivity_ViewBinding(NearbyShopAllPackagesActivity target) {
    // When no root view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyShopAllPackagesActivity_ViewBinding(final NearbyShopAllPackagesActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes this throw, naming the field in the
    // message.
    target.rvAllPackage = Utils.findRequiredViewAsType(source, R.id.rv_all_package, "field 'rvAllPackage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    callView = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // dispatching, so a double tap can't start two dial or appointment flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_appointment, "field 'rlAppointment' and method 'onViewClicked'");
    target.rlAppointment = Utils.castView(view, R.id.rl_appointment, "field 'rlAppointment'", RelativeLayout.class);
    appointmentView = view;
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
    NearbyShopAllPackagesActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllPackage = null;
    target.rlCall = null;
    target.rlAppointment = null;

    callView.setOnClickListener(null);
    callView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
  }
}
