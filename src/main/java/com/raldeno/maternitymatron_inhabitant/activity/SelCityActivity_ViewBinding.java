/*
 * Butter Knife binding for SelCityActivity. The constructor fills three RecyclerViews, the
 * located-city TextView and the location row from the given root, and attaches a click handler to
 * the row that calls the activity's onViewClicked(). unbind() nulls the activity's fields, then
 * removes that handler and drops its own reference to the row. All ids are required, so
 * construction throws if any is missing.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class SelCityActivity_ViewBinding implements Unbinder {
  private SelCityActivity target;

  /**
   * Kept here rather than read back from the activity so that unbind() can still reach the row
   * after target.llLocation has been nulled.
   */
  private View viewLlLocation;

  @UiThread
  public SelCityActivity_ViewBinding(SelCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelCityActivity_ViewBinding(final SelCityActivity target, View source) {
    this.target = target;

    View view;
    target.rvProvide = Utils.findRequiredViewAsType(source, R.id.rv_provide, "field 'rvProvide'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.rvDist = Utils.findRequiredViewAsType(source, R.id.rv_dist, "field 'rvDist'", RecyclerView.class);
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the found
    // view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    viewLlLocation = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProvide = null;
    target.rvCity = null;
    target.rvDist = null;
    target.tvLocationCity = null;
    target.llLocation = null;

    // Removing the listener means the row no longer holds the anonymous class, which captures the
    // activity.
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
  }
}
