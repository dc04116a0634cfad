/*
 * Binds NewsPublisherOrgFragment's annotated fields to views in the given source view and routes
 * taps on the address and birthday views to onViewClicked. The constructor does every lookup at
 * once and fails if a required view is missing or has the wrong type; unbind reverses this by
 * nulling the fragment's fields and detaching both click listeners.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NewsPublisherOrgFragment_ViewBinding implements Unbinder {
  private NewsPublisherOrgFragment target;

  /**
   * Holds the address view so that unbind can remove its click listener.
   */
  private View view2131755423;

  /**
   * Holds the birthday view for the same reason.
   */
  private View view2131756308;

  @UiThread
  public NewsPublisherOrgFragment_ViewBinding(final NewsPublisherOrgFragment target, View source) {
    this.target = target;

    View view;
    target.etOrg = Utils.findRequiredViewAsType(source, R.id.et_org, "field 'etOrg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131755423 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view2131756308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdCoder = Utils.findRequiredViewAsType(source, R.id.et_id_coder, "field 'etIdCoder'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPublisherOrgFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrg = null;
    target.tvAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgGender = null;
    target.tvBirthday = null;
    target.etIdCoder = null;

    // Removing the listeners stops the views from holding the fragment through them after
    // unbinding.
    view2131755423.setOnClickListener(null);
    view2131755423 = null;
    view2131756308.setOnClickListener(null);
    view2131756308 = null;
  }
}
