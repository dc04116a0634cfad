/*
 * Links SetPregnancyInFragment to its layout. The constructor finds tv_calender, casts it to
 * TextView, stores it in the fragment's tvCalender, and attaches a click listener that calls
 * onViewClicked. unbind clears the field and the listener, and a second call throws
 * IllegalStateException.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SetPregnancyInFragment_ViewBinding implements Unbinder {
  private SetPregnancyInFragment target;

  private View tvCalenderView;

  @UiThread
  public SetPregnancyInFragment_ViewBinding(final SetPregnancyInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tvCalender' and method 'onViewClicked'");
    target.tvCalender = Utils.castView(view, R.id.tv_calender, "field 'tvCalender'", TextView.class);
    tvCalenderView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPregnancyInFragment target = this.target;
    // target is nulled below, which makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalender = null;

    tvCalenderView.setOnClickListener(null);
    tvCalenderView = null;
  }
}
