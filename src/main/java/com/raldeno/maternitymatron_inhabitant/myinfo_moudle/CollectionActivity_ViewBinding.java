/*
 * Binds an image button, two radio buttons and their radio group into a CollectionActivity's
 * fields, and unbind() releases them. This class attaches no listeners, so unbinding only nulls
 * fields.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    // Each radio button and the group are looked up separately from the same root. The lookup
    // checks only the id and the class, not that rbt0 and rbt1 sit inside rg_wdq.
    target.rbt0 = Utils.findRequiredViewAsType(source, R.id.rbt0, "field 'rbt0'", RadioButton.class);
    target.rbt1 = Utils.findRequiredViewAsType(source, R.id.rbt1, "field 'rbt1'", RadioButton.class);
    target.rgWdq = Utils.findRequiredViewAsType(source, R.id.rg_wdq, "field 'rgWdq'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibRight = null;
    target.rbt0 = null;
    target.rbt1 = null;
    target.rgWdq = null;
  }
}
