/*
 * Connects PregnancyEmptyFragment's fields to views found by id in the given root view. It also
 * routes taps on the login text to onViewClicked through a listener that drops rapid repeat
 * clicks. unbind reverses this by nulling the fields and detaching the listener, and it may be
 * called only once.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class PregnancyEmptyFragment_ViewBinding implements Unbinder {
  private PregnancyEmptyFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View tvLoginView;

  @UiThread
  public PregnancyEmptyFragment_ViewBinding(final PregnancyEmptyFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the quoted field name if the layout lacks the id or the view
    // has the wrong type.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyEmptyFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.tvLogin = null;
    target.rvStatus = null;

    // Detaching the listener drops its reference to the fragment, so the fragment isn't held after
    // unbinding.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
