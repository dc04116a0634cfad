/*
 * Connects CaluctationResultActivity's calendar view and back button to its fields and routes
 * back-button clicks to onViewClicked. The constructors look each view up by id under the given
 * root and fail with the quoted field description if a view is missing or has another type. unbind
 * reverses this by clearing the fields and the click listener; it may run only once, and a second
 * call throws IllegalStateException.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.raldeno.maternitymatron_inhabitant.R;

public class CaluctationResultActivity_ViewBinding implements Unbinder {
  private CaluctationResultActivity target;

  private View btnBackView;

  @UiThread
  public CaluctationResultActivity_ViewBinding(CaluctationResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaluctationResultActivity_ViewBinding(final CaluctationResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.cvResult = Utils.findRequiredViewAsType(source, R.id.cv_result, "field 'cvResult'", MaterialCalendarView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CaluctationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvResult = null;
    target.btnBack = null;

    // btnBackView is kept only so its listener can be removed here.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
