/*
 * Binds the heading TextView and tip RecyclerView of the task explanation screen by ID, and
 * releases them on unbind. Each lookup throws, naming the field, if the view is absent or of the
 * wrong type.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SignIntegralExplainActivity_ViewBinding implements Unbinder {
  private SignIntegralExplainActivity target;

  @UiThread
  public SignIntegralExplainActivity_ViewBinding(SignIntegralExplainActivity target) {
    // When no root is passed, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignIntegralExplainActivity_ViewBinding(SignIntegralExplainActivity target, View source) {
    this.target = target;

    target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    target.rvExplain = Utils.findRequiredViewAsType(source, R.id.rv_explain, "field 'rvExplain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignIntegralExplainActivity target = this.target;
    // Guards against a second unbind by throwing; the target is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplainTitle = null;
    target.rvExplain = null;
  }
}
