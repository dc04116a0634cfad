/*
 * Binds the status screen's views to the activity's fields by id, and routes both back controls to
 * onViewClicked through debounced click listeners. unbind nulls the fields, detaches the
 * listeners, and may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.DiscreteScrollView;

public class AddAndModifyPregnancyStatusActivity_ViewBinding implements Unbinder {
  private AddAndModifyPregnancyStatusActivity target;

  /**
   * Kept so unbind can clear its click listener.
   */
  private View ivBackView;

  private View tvBackView;

  @UiThread
  public AddAndModifyPregnancyStatusActivity_ViewBinding(AddAndModifyPregnancyStatusActivity target) {
    // Binds against the activity's decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAndModifyPregnancyStatusActivity_ViewBinding(final AddAndModifyPregnancyStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.dsvStatus = Utils.findRequiredViewAsType(source, R.id.dsv_status, "field 'dsvStatus'", DiscreteScrollView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    // The view is fetched once, cast for the field, and reused to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAndModifyPregnancyStatusActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dsvStatus = null;
    target.flContent = null;
    target.tvStatusName = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Removes the listeners so the views no longer hold a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
