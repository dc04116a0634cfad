/*
 * Binds ten login-screen views into a LoginActivity and sends taps on six of them to its single
 * onClick(View), passing the tapped view so the handler can branch on which one was hit. Each
 * clickable view is fetched untyped, cast into its field and remembered in a private view field.
 * unbind() nulls the activity's fields first and then uses those remembered views to remove the
 * listeners. Construct once, and unbind once after that.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One reference per clickable view, held only so unbind() can detach its listener after the
   * matching field on the target has been nulled.
   */
  private View viewTvForgetPwd;
  private View viewBtnLogin;
  private View viewBtnOtherLogin;
  private View viewTvLoginRegister;
  private View viewIvLoginBack;
  private View viewIvLoginWeixin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the decor view, so call this after setContentView; before that the required lookups
    // find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    // The description string names both the field and the method, so a missing tv_forget_pwd
    // reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    // The anonymous listener captures target, which is why the parameter is final. The activity
    // stays reachable through this view until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // All six listeners forward to the same onClick(p0), where p0 is the clicked view, so the
    // handler receives btn_login here and the other views below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_login, "field 'btnOtherLogin' and method 'onClick'");
    target.btnOtherLogin = Utils.castView(view, R.id.btn_other_login, "field 'btnOtherLogin'", Button.class);
    viewBtnOtherLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onClick'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    viewTvLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onClick'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    viewIvLoginBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weixin, "field 'ivLoginWeixin' and method 'onClick'");
    target.ivLoginWeixin = Utils.castView(view, R.id.iv_login_weixin, "field 'ivLoginWeixin'", ImageView.class);
    viewIvLoginWeixin = view;
    // Debouncing drops further clicks until the main thread runs the re-enable posted after a
    // click, so a fast double tap on any of these views reaches onClick once.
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.cv = null;
    target.etLoginUsername = null;
    target.etLoginPwd = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.btnOtherLogin = null;
    target.tvLoginRegister = null;
    target.ivLoginBack = null;
    target.ivLoginWeixin = null;

    // Listener removal comes after the fields are cleared and relies on these private references,
    // since target.tvForgetPwd and the others are already null here.
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnOtherLogin.setOnClickListener(null);
    viewBtnOtherLogin = null;
    viewTvLoginRegister.setOnClickListener(null);
    viewTvLoginRegister = null;
    viewIvLoginBack.setOnClickListener(null);
    viewIvLoginBack = null;
    viewIvLoginWeixin.setOnClickListener(null);
    viewIvLoginWeixin = null;
  }
}
