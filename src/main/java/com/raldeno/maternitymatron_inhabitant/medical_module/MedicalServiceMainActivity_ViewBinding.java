/*
 * Binds six views of the medical service main screen onto fields of the activity, and later clears
 * them. Each constructor looks up every id under a root view and casts it to the field's type. By
 * default that root is the window's decor view. unbind nulls the same fields and can run only once
 * per binding, because it clears the stored target first.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MedicalServiceMainActivity_ViewBinding implements Unbinder {
  private MedicalServiceMainActivity target;

  @UiThread
  public MedicalServiceMainActivity_ViewBinding(MedicalServiceMainActivity target) {
    // Uses the decor view so that ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalServiceMainActivity_ViewBinding(MedicalServiceMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // goes into that error message.
    target.bannerMedical = Utils.findRequiredViewAsType(source, R.id.banner_medical, "field 'bannerMedical'", Banner.class);
    target.tlMedical = Utils.findRequiredViewAsType(source, R.id.tl_medical, "field 'tlMedical'", TabLayout.class);
    target.vpMedical = Utils.findRequiredViewAsType(source, R.id.vp_medical, "field 'vpMedical'", ViewPager.class);
    target.srlMedical = Utils.findRequiredViewAsType(source, R.id.srl_medical, "field 'srlMedical'", SmartRefreshLayout.class);
    target.ablMedical = Utils.findRequiredViewAsType(source, R.id.abl_medical, "field 'ablMedical'", AppBarLayout.class);
    target.clMedical = Utils.findRequiredViewAsType(source, R.id.cl_medical, "field 'clMedical'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalServiceMainActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerMedical = null;
    target.tlMedical = null;
    target.vpMedical = null;
    target.srlMedical = null;
    target.ablMedical = null;
    target.clMedical = null;
  }
}
