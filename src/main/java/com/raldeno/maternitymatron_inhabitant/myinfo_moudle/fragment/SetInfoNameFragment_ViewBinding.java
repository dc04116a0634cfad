/*
 * Connects SetInfoNameFragment's text field to the view with the matching id in an inflated
 * layout, and sets that field back to null on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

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

    // Throws if the layout has no view with this id or the view is not an EditText.
    target.etInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'etInfoName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInfoNameFragment target = this.target;
    // A second call to unbind fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfoName = null;
  }
}
