/*
 * Binds the company RecyclerView of NannyCompanyActivity from a source view, by default the
 * window's decor view, and clears it again on unbind. unbind can be called only once per binding.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a second unbind sees null and throws.
   */
  private NannyCompanyActivity target;

  @UiThread
  public NannyCompanyActivity_ViewBinding(NannyCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyCompanyActivity_ViewBinding(NannyCompanyActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.rvNannyCompany = Utils.findRequiredViewAsType(source, R.id.rv_nanny_company, "field 'rvNannyCompany'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNannyCompany = null;
  }
}
