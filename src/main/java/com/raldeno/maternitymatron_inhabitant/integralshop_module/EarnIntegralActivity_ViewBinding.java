/*
 * Looks up rv_earn in a given view, or in the activity's decor view, and stores it in the
 * activity's field. unbind clears both the activity reference and that field.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class EarnIntegralActivity_ViewBinding implements Unbinder {
  private EarnIntegralActivity target;

  @UiThread
  public EarnIntegralActivity_ViewBinding(EarnIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnIntegralActivity_ViewBinding(EarnIntegralActivity target, View source) {
    this.target = target;

    target.rvEarn = Utils.findRequiredViewAsType(source, R.id.rv_earn, "field 'rvEarn'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnIntegralActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEarn = null;
  }
}
