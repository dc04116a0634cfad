/*
 * Wires BalancePaySettingActivity to its layout. The constructor looks up five views by id, stores
 * them in the activity's fields, and gives the three row views click listeners that all call
 * onViewClicked. The clickable rows are also kept in their own fields, so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class BalancePaySettingActivity_ViewBinding implements Unbinder {
  private BalancePaySettingActivity target;

  private View modifyPwView;
  private View setPwdView;
  private View fingerprintPwdView;

  @UiThread
  public BalancePaySettingActivity_ViewBinding(BalancePaySettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalancePaySettingActivity_ViewBinding(final BalancePaySettingActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.ll_modify_pw, "field 'llModifyPw' and method 'onViewClicked'");
    target.llModifyPw = Utils.castView(view, R.id.ll_modify_pw, "field 'llModifyPw'", LinearLayout.class);
    modifyPwView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSetPwd = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd, "field 'tvSetPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_pwd, "field 'llSetPwd' and method 'onViewClicked'");
    target.llSetPwd = Utils.castView(view, R.id.ll_set_pwd, "field 'llSetPwd'", LinearLayout.class);
    setPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFingerprintPwd = Utils.findRequiredViewAsType(source, R.id.iv_fingerprint_pwd, "field 'ivFingerprintPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fingerprint_pwd, "field 'llFingerprintPwd' and method 'onViewClicked'");
    target.llFingerprintPwd = Utils.castView(view, R.id.ll_fingerprint_pwd, "field 'llFingerprintPwd'", LinearLayout.class);
    fingerprintPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancePaySettingActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llModifyPw = null;
    target.tvSetPwd = null;
    target.llSetPwd = null;
    target.ivFingerprintPwd = null;
    target.llFingerprintPwd = null;

    // Removing the listeners stops the stored row views from calling into the activity after
    // unbind.
    modifyPwView.setOnClickListener(null);
    modifyPwView = null;
    setPwdView.setOnClickListener(null);
    setPwdView = null;
    fingerprintPwdView.setOnClickListener(null);
    fingerprintPwdView = null;
  }
}
