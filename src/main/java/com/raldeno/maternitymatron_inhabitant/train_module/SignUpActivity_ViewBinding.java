/*
 * Binds SignUpActivity's views for ButterKnife. The constructor looks up each view in source by ID
 * and assigns the activity's fields. It also gives the six clickable views debouncing listeners
 * that forward to SignUpActivity.onClick. Each clickable view is kept in a field so unbind can
 * remove its listener, and unbind clears the activity's fields and may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View view2131755943;

  private View view2131755946;

  private View view2131755942;

  private View view2131755944;

  private View view2131755623;

  private View view2131755280;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", TextView.class);
    // et_address is both a bound field and clickable, so it is found once, cast to TextView, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onClick'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    view2131755943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_education, "field 'etEducation' and method 'onClick'");
    target.etEducation = Utils.castView(view, R.id.et_education, "field 'etEducation'", TextView.class);
    view2131755946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_zm, "field 'ivCardZm' and method 'onClick'");
    target.ivCardZm = Utils.castView(view, R.id.iv_card_zm, "field 'ivCardZm'", ImageView.class);
    view2131755942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_fm, "field 'ivCardFm' and method 'onClick'");
    target.ivCardFm = Utils.castView(view, R.id.iv_card_fm, "field 'ivCardFm'", ImageView.class);
    view2131755944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_zp, "field 'ivCardZp' and method 'onClick'");
    target.ivCardZp = Utils.castView(view, R.id.iv_card_zp, "field 'ivCardZp'", ImageView.class);
    view2131755623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_next has only a click handler, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131755280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCard = null;
    target.etSex = null;
    target.etMobile = null;
    target.etAddress = null;
    target.etCompany = null;
    target.etEducation = null;
    target.ivCardZm = null;
    target.ivCardFm = null;
    target.ivCardZp = null;

    // Removing the listeners stops these views from holding the activity through their click
    // handlers.
    view2131755943.setOnClickListener(null);
    view2131755943 = null;
    view2131755946.setOnClickListener(null);
    view2131755946 = null;
    view2131755942.setOnClickListener(null);
    view2131755942 = null;
    view2131755944.setOnClickListener(null);
    view2131755944 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
  }
}
