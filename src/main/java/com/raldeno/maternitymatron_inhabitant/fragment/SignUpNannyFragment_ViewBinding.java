/*
 * Binds six views of SignUpNannyFragment's form by id and sends taps on btnSignUp to its
 * onViewClicked, which takes no arguments. Unbind nulls the fields, then detaches the button's
 * listener through the reference kept here.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class SignUpNannyFragment_ViewBinding implements Unbinder {
  private SignUpNannyFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's btnSignUp is already null.
   */
  private View viewBtnSignUp;

  @UiThread
  public SignUpNannyFragment_ViewBinding(final SignUpNannyFragment target, View source) {
    this.target = target;

    View view;
    target.tvSignUpTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_title, "field 'tvSignUpTitle'", TextView.class);
    target.llSignUpContents = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_contents, "field 'llSignUpContents'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The description names both the field and onViewClicked, and it appears in the exception if
    // the button is missing.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    viewBtnSignUp = view;
    // Debounced: a repeat tap before the main thread's next pass is dropped, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpNannyFragment target = this.target;
    // Nulling target on the first call makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignUpTitle = null;
    target.llSignUpContents = null;
    target.etName = null;
    target.etAge = null;
    target.etPhone = null;
    target.btnSignUp = null;

    // Without this the button's listener would keep the fragment reachable and could call
    // onViewClicked after its fields are null.
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
  }
}
