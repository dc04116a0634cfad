/*
 * Binds SetInfoGenderFragment's two radio buttons and their group to layout views by id, and
 * unbind clears those fields.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SetInfoGenderFragment_ViewBinding implements Unbinder {
  private SetInfoGenderFragment target;

  @UiThread
  public SetInfoGenderFragment_ViewBinding(SetInfoGenderFragment target, View source) {
    this.target = target;

    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    // Each lookup is required and type-checked, so a layout missing one of these ids fails at bind
    // time rather than later.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInfoGenderFragment target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMale = null;
    target.rbFemale = null;
    target.rgGender = null;
  }
}
