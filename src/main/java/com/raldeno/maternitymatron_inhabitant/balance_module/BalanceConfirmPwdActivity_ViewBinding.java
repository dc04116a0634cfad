/*
 * Binds the password screen's title text, password entry view and custom keyboard to
 * BalanceConfirmPwdActivity; unbind clears them again and may be called only once.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.balance_module.view.CustomKeyboardView;
import com.raldeno.maternitymatron_inhabitant.balance_module.view.PassWordText;

public class BalanceConfirmPwdActivity_ViewBinding implements Unbinder {
  private BalanceConfirmPwdActivity target;

  @UiThread
  public BalanceConfirmPwdActivity_ViewBinding(BalanceConfirmPwdActivity target) {
    // Lookups start from the window's decor view, so the activity's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceConfirmPwdActivity_ViewBinding(BalanceConfirmPwdActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if its id is missing from the layout or has another
    // view type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.pwt = Utils.findRequiredViewAsType(source, R.id.pwt, "field 'pwt'", PassWordText.class);
    target.kv = Utils.findRequiredViewAsType(source, R.id.kv, "field 'kv'", CustomKeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceConfirmPwdActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.pwt = null;
    target.kv = null;
  }
}
