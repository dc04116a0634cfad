/*
 * Binds the fl_modify_info frame layout into ModifyMyInfoActivity and clears it again on unbind;
 * when only the activity is given, the lookup goes through its window's decor view.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class ModifyMyInfoActivity_ViewBinding implements Unbinder {
  private ModifyMyInfoActivity target;

  @UiThread
  public ModifyMyInfoActivity_ViewBinding(ModifyMyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMyInfoActivity_ViewBinding(ModifyMyInfoActivity target, View source) {
    this.target = target;

    target.flModifyInfo = Utils.findRequiredViewAsType(source, R.id.fl_modify_info, "field 'flModifyInfo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMyInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flModifyInfo = null;
  }
}
