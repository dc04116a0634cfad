/*
 * Connects the activity's annotated fields to views found by id and routes taps on the location
 * text to onViewClicked through a debouncing click listener. unbind clears those fields and the
 * listener, and throws if it is called a second time.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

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

public class NewsSelCityActivity_ViewBinding implements Unbinder {
  private NewsSelCityActivity target;

  private View locationCityView;

  @UiThread
  public NewsSelCityActivity_ViewBinding(NewsSelCityActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSelCityActivity_ViewBinding(final NewsSelCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description names the field and method
    // for that message.
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onViewClicked'");
    target.tvLocationCity = Utils.castView(view, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    // Kept so unbind can detach the click listener.
    locationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvProvide = Utils.findRequiredViewAsType(source, R.id.rv_provide, "field 'rvProvide'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.rvDist = Utils.findRequiredViewAsType(source, R.id.rv_dist, "field 'rvDist'", RecyclerView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSelCityActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationCity = null;
    target.rvProvide = null;
    target.rvCity = null;
    target.rvDist = null;
    target.llLocation = null;

    locationCityView.setOnClickListener(null);
    locationCityView = null;
  }
}
