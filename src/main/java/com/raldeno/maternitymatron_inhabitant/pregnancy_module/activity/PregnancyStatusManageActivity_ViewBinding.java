/*
 * Binds the status-management activity's rv_pregnancy RecyclerView field and clears it on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class PregnancyStatusManageActivity_ViewBinding implements Unbinder {
  private PregnancyStatusManageActivity target;

  @UiThread
  public PregnancyStatusManageActivity_ViewBinding(PregnancyStatusManageActivity target) {
    // Looks views up in the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PregnancyStatusManageActivity_ViewBinding(PregnancyStatusManageActivity target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if rv_pregnancy is missing or not a RecyclerView.
    target.rvPregnancy = Utils.findRequiredViewAsType(source, R.id.rv_pregnancy, "field 'rvPregnancy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyStatusManageActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPregnancy = null;
  }
}
