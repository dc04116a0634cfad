/*
 * Wires tv_confirm in PutPregnancyIngRecordFourActivity to onViewClicked, which submits the
 * record, and removes that listener again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class PutPregnancyIngRecordFourActivity_ViewBinding implements Unbinder {
  private PutPregnancyIngRecordFourActivity target;

  private View viewTvConfirm;

  @UiThread
  public PutPregnancyIngRecordFourActivity_ViewBinding(PutPregnancyIngRecordFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutPregnancyIngRecordFourActivity_ViewBinding(final PutPregnancyIngRecordFourActivity target,
      View source) {
    this.target = target;

    View view;
    // Binding fails with the quoted description if the layout has no tv_confirm view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    // Debouncing keeps a fast double tap from calling onViewClicked, and so the save request,
    // twice.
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
    PutPregnancyIngRecordFourActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
