/*
 * Wires the settings screen. Five rows and the logout button are bound to fields of
 * SettingActivity, and each forwards debounced clicks to its one onClick method, while the
 * version, cache and icon views are bound as plain fields. Every clickable view is also stored
 * here so unbind can detach its listener after nulling the activity's fields. Lookups fail with
 * IllegalStateException on a missing id or a wrong widget type, and unbind may be called only
 * once.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These six fields mirror the clickable views and are used only to remove listeners in unbind.
   */
  private View settingPwdView;

  private View settingAboutView;

  private View settingFeedbackView;

  private View settingVersionView;

  private View settingCashView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a View, cast for the activity field and then given a
    // listener, all on one object.
    view = Utils.findRequiredView(source, R.id.rl_setting_pwd, "field 'rlSettingPwd' and method 'onClick'");
    target.rlSettingPwd = Utils.castView(view, R.id.rl_setting_pwd, "field 'rlSettingPwd'", RelativeLayout.class);
    settingPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_about, "field 'rlSettingAbout' and method 'onClick'");
    target.rlSettingAbout = Utils.castView(view, R.id.rl_setting_about, "field 'rlSettingAbout'", RelativeLayout.class);
    settingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_feedback, "field 'rlSettingFeedback' and method 'onClick'");
    target.rlSettingFeedback = Utils.castView(view, R.id.rl_setting_feedback, "field 'rlSettingFeedback'", RelativeLayout.class);
    settingFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text views are bound by type with no listener attached.
    target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
    target.tvSettingVersonName = Utils.findRequiredViewAsType(source, R.id.tv_setting_verson_name, "field 'tvSettingVersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_version, "field 'rlSettingVersion' and method 'onClick'");
    target.rlSettingVersion = Utils.castView(view, R.id.rl_setting_version, "field 'rlSettingVersion'", RelativeLayout.class);
    settingVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSettingCash = Utils.findRequiredViewAsType(source, R.id.tv_setting_cash, "field 'tvSettingCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_cash, "field 'rlSettingCash' and method 'onClick'");
    target.rlSettingCash = Utils.castView(view, R.id.rl_setting_cash, "field 'rlSettingCash'", RelativeLayout.class);
    settingCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logout view is cast to Button rather than RelativeLayout; any other widget type under
    // this id makes the cast throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, passing the clicked view.
        target.onClick(v);
      }
    });
    target.ivVersion = Utils.findRequiredViewAsType(source, R.id.iv_version, "field 'ivVersion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The first call nulls target, so a second call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSettingPwd = null;
    target.rlSettingAbout = null;
    target.rlSettingFeedback = null;
    target.tvSettingVersion = null;
    target.tvSettingVersonName = null;
    target.rlSettingVersion = null;
    target.tvSettingCash = null;
    target.rlSettingCash = null;
    target.btnLogout = null;
    target.ivVersion = null;

    // Removing each listener through the stored view also releases the anonymous listener, which
    // holds a reference to the activity.
    settingPwdView.setOnClickListener(null);
    settingPwdView = null;
    settingAboutView.setOnClickListener(null);
    settingAboutView = null;
    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    settingVersionView.setOnClickListener(null);
    settingVersionView = null;
    settingCashView.setOnClickListener(null);
    settingCashView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
