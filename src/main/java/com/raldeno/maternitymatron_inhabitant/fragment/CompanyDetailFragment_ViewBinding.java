/*
 * Looks up four views of a CompanyDetailFragment's layout by id, stores them in its fields and
 * clears them again on unbind. Each lookup throws with the field named when the id is absent or
 * the view has another type, so a layout change fails at bind time rather than later.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class CompanyDetailFragment_ViewBinding implements Unbinder {
  private CompanyDetailFragment target;

  @UiThread
  public CompanyDetailFragment_ViewBinding(CompanyDetailFragment target, View source) {
    this.target = target;

    // Assigns straight into the fragment's fields, so those fields must not be private.
    target.rvCompanyDetail = Utils.findRequiredViewAsType(source, R.id.rv_company_detail, "field 'rvCompanyDetail'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailFragment target = this.target;
    // A second unbind throws rather than passing silently, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCompanyDetail = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvPhone = null;
  }
}
