/*
 * Connects SmsLoginActivity's annotated fields to views in its layout and routes clicks on six of
 * them to its onClick method. The constructor looks up each view by id under the source view and
 * casts it to the field's type. For each clickable view it also keeps a reference so that unbind
 * can detach the listener later. unbind nulls the activity's fields and the listeners, and it can
 * run only once per binding.
 */
package com.raldeno.maternitymatron_inhabitant.login_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null here means unbind has already run.
   */
  private SmsLoginActivity target;

  /**
   * The views that get click listeners, held apart from the activity's fields so unbind can remove
   * the listeners after nulling those fields.
   */
  private View ivLoginBackView;
  private View tvLoginRegisterView;
  private View btnLoginView;
  private View ivLoginWeixinView;
  private View tvForgetPwdView;
  private View btnOtherLoginView;

  @UiThread
  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is absent under the source.
    // A layout missing any of these ids therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onClick'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    ivLoginBackView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onClick'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two input fields get no listener, so they are looked up and cast in one call and are not
    // kept for unbind.
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weixin, "field 'ivLoginWeixin' and method 'onClick'");
    target.ivLoginWeixin = Utils.castView(view, R.id.iv_login_weixin, "field 'ivLoginWeixin'", ImageView.class);
    ivLoginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_login, "field 'btnOtherLogin' and method 'onClick'");
    target.btnOtherLogin = Utils.castView(view, R.id.btn_other_login, "field 'btnOtherLogin'", Button.class);
    btnOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv and cv are only looked up and cast here. initViews later resizes them.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsLoginActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBack = null;
    target.tvLoginRegister = null;
    target.etLoginUsername = null;
    target.etLoginPwd = null;
    target.btnLogin = null;
    target.ivLoginWeixin = null;
    target.tvForgetPwd = null;
    target.btnOtherLogin = null;
    target.iv = null;
    target.cv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    ivLoginBackView.setOnClickListener(null);
    ivLoginBackView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivLoginWeixinView.setOnClickListener(null);
    ivLoginWeixinView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnOtherLoginView.setOnClickListener(null);
    btnOtherLoginView = null;
  }
}
