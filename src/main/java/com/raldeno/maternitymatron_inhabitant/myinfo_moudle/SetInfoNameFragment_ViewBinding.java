/*
 * Butter Knife binder for SetInfoNameFragment: the constructor looks up the name field in the
 * inflated view, and unbind clears it again.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SetInfoNameFragment_ViewBinding implements Unbinder {
  private SetInfoNameFragment target;

  @UiThread
  public SetInfoNameFragment_ViewBinding(SetInfoNameFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not an EditText, rather
    // than leaving the field null.
    target.etInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'etInfoName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInfoNameFragment target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before clearing fields, so the binder no longer holds the fragment.
    this.target = null;

    target.etInfoName = null;
  }
}
