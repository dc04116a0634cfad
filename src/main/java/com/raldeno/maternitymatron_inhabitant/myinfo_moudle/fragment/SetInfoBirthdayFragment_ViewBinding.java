/*
 * Binds SetInfoBirthdayFragment's etInfoName field and routes clicks on that view to its onClick,
 * using a DebouncingOnClickListener so rapid repeat taps are dropped. The view is kept in
 * viewEtInfoName so unbind can detach the listener.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SetInfoBirthdayFragment_ViewBinding implements Unbinder {
  private SetInfoBirthdayFragment target;

  private View viewEtInfoName;

  @UiThread
  public SetInfoBirthdayFragment_ViewBinding(final SetInfoBirthdayFragment target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click binding; castView then checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.et_info_name, "field 'etInfoName' and method 'onClick'");
    target.etInfoName = Utils.castView(view, R.id.et_info_name, "field 'etInfoName'", TextView.class);
    viewEtInfoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInfoBirthdayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfoName = null;

    // Clearing the listener stops the view from holding the fragment after unbinding.
    viewEtInfoName.setOnClickListener(null);
    viewEtInfoName = null;
  }
}
