/*
 * Binds eleven registration-form views into a RegisterActivity and forwards taps on the get-code
 * text, the confirm button and the get-dynamic-code text to its onClick(View). Each of those three
 * clickable views is also kept privately, so unbind() can remove its listener after the activity's
 * fields are cleared.
 */
package com.raldeno.maternitymatron_inhabitant.login_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Views whose listeners must be removed in unbind(). The target's own fields are nulled first,
   * so these are the only handles left.
   */
  private View viewTvGetCode;
  private View viewBtnConfirm;
  private View viewTvGetDynamicCode;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor-view root only works once the activity's content view is set; before that, the
    // first lookup (tv_agreement) throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // A debounced listener that passes the clicked view on, so one onClick serves all three
    // clickable views and a rapid double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etPhone, etPwd and etDynamicCode are plain fields with no listener; only views that carry a
    // listener get a private reference.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etDynamicCode = Utils.findRequiredViewAsType(source, R.id.et_dynamic_code, "field 'etDynamicCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_dynamic_code, "field 'tvGetDynamicCode' and method 'onClick'");
    target.tvGetDynamicCode = Utils.castView(view, R.id.tv_get_dynamic_code, "field 'tvGetDynamicCode'", TextView.class);
    viewTvGetDynamicCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDynamicCode = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_code, "field 'ivDynamicCode'", ImageView.class);
    // Required like every other lookup here, so this class cannot bind a layout that lacks
    // ll_recode or et_recode.
    target.llRecode = Utils.findRequiredViewAsType(source, R.id.ll_recode, "field 'llRecode'", LinearLayout.class);
    target.etRecode = Utils.findRequiredViewAsType(source, R.id.et_recode, "field 'etRecode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnConfirm = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etDynamicCode = null;
    target.tvGetDynamicCode = null;
    target.ivDynamicCode = null;
    target.llRecode = null;
    target.etRecode = null;

    // Detaching the listener releases the activity reference captured by it. Without this step,
    // the activity stays reachable for as long as the view lives.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvGetDynamicCode.setOnClickListener(null);
    viewTvGetDynamicCode = null;
  }
}
