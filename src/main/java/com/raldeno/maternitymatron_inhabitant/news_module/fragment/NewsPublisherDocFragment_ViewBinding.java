/*
 * Connects NewsPublisherDocFragment's annotated view fields to the views inside a given root view,
 * and routes clicks on the birthday and address views to its onViewClicked through a debouncing
 * listener. unbind reverses this by clearing the fields and detaching the two click listeners. A
 * second unbind call throws, because the target reference is already gone.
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

public class NewsPublisherDocFragment_ViewBinding implements Unbinder {
  private NewsPublisherDocFragment target;

  /**
   * Kept so that unbind can remove the click listeners from the two clickable views.
   */
  private View viewTvBirthday;

  private View viewTvAddress;

  @UiThread
  public NewsPublisherDocFragment_ViewBinding(final NewsPublisherDocFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name when the id is missing or the view has another
    // type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    // The birthday view is looked up once, cast to TextView for the field, and given a listener
    // that forwards to the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etIdCoder = Utils.findRequiredViewAsType(source, R.id.et_id_coder, "field 'etIdCoder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etOrg = Utils.findRequiredViewAsType(source, R.id.et_org, "field 'etOrg'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    target.etDocTitle = Utils.findRequiredViewAsType(source, R.id.et_doc_title, "field 'etDocTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPublisherDocFragment target = this.target;
    // The target is cleared on the first call, so repeated unbind calls are caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgGender = null;
    target.tvBirthday = null;
    target.etIdCoder = null;
    target.tvAddress = null;
    target.etOrg = null;
    target.etDepartment = null;
    target.etDocTitle = null;

    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
  }
}
