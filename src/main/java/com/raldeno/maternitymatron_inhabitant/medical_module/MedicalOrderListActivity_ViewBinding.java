/*
 * Binds MedicalOrderListActivity's ViewPager and TabLayout fields from its layout and clears them
 * on unbind. A missing or mistyped view throws during construction, and a second unbind throws
 * because the target is already cleared.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class MedicalOrderListActivity_ViewBinding implements Unbinder {
  private MedicalOrderListActivity target;

  @UiThread
  public MedicalOrderListActivity_ViewBinding(MedicalOrderListActivity target) {
    // The decor view is the window root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalOrderListActivity_ViewBinding(MedicalOrderListActivity target, View source) {
    this.target = target;

    target.vpMedicalOrder = Utils.findRequiredViewAsType(source, R.id.vp_medical_order, "field 'vpMedicalOrder'", ViewPager.class);
    target.tlMedicalOrder = Utils.findRequiredViewAsType(source, R.id.tl_medical_order, "field 'tlMedicalOrder'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMedicalOrder = null;
    target.tlMedicalOrder = null;
  }
}
