/*
 * Looks up NannyCompanyDetailActivity's tab strip and pager by id and assigns them to its fields.
 * unbind later clears both fields and drops the activity reference.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyCompanyDetailActivity_ViewBinding implements Unbinder {
  private NannyCompanyDetailActivity target;

  @UiThread
  public NannyCompanyDetailActivity_ViewBinding(NannyCompanyDetailActivity target) {
    // With no explicit root, views are searched under the window's decor view, so this only finds
    // them after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyCompanyDetailActivity_ViewBinding(NannyCompanyDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a TabLayout; the quoted field
    // name appears in that error.
    target.tlCompanyDetail = Utils.findRequiredViewAsType(source, R.id.tl_company_detail, "field 'tlCompanyDetail'", TabLayout.class);
    target.vpCompanyDetail = Utils.findRequiredViewAsType(source, R.id.vp_company_detail, "field 'vpCompanyDetail'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyCompanyDetailActivity target = this.target;
    // A second unbind throws. The stored target is nulled before the fields, so the binder keeps
    // no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCompanyDetail = null;
    target.vpCompanyDetail = null;
  }
}
