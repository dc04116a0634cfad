/*
 * Attaches a RemoteAccessInfoActivity's nine text fields to the views in its layout and detaches
 * them again. The constructor looks up each view by id and type; unbind clears the fields and can
 * run only once.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class RemoteAccessInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null here as a repeat call and
   * throws.
   */
  private RemoteAccessInfoActivity target;

  @UiThread
  public RemoteAccessInfoActivity_ViewBinding(RemoteAccessInfoActivity target) {
    // Binds against the window's decor view, so all ids are searched across the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteAccessInfoActivity_ViewBinding(RemoteAccessInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view is not a
    // TextView. A layout change that drops one of these views therefore shows up at binding time.
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.nannyName = Utils.findRequiredViewAsType(source, R.id.nannyName, "field 'nannyName'", TextView.class);
    target.rvaEmployerName = Utils.findRequiredViewAsType(source, R.id.rvaEmployerName, "field 'rvaEmployerName'", TextView.class);
    target.rvaBabyName = Utils.findRequiredViewAsType(source, R.id.rvaBabyName, "field 'rvaBabyName'", TextView.class);
    target.rvaBabySex = Utils.findRequiredViewAsType(source, R.id.rvaBabySex, "field 'rvaBabySex'", TextView.class);
    target.rvaBabyBirthday = Utils.findRequiredViewAsType(source, R.id.rvaBabyBirthday, "field 'rvaBabyBirthday'", TextView.class);
    target.rvaBirthMode = Utils.findRequiredViewAsType(source, R.id.rvaBirthMode, "field 'rvaBirthMode'", TextView.class);
    target.rvaGestationalWeeks = Utils.findRequiredViewAsType(source, R.id.rvaGestationalWeeks, "field 'rvaGestationalWeeks'", TextView.class);
    target.rvaMark = Utils.findRequiredViewAsType(source, R.id.rvaMark, "field 'rvaMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteAccessInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.nannyName = null;
    target.rvaEmployerName = null;
    target.rvaBabyName = null;
    target.rvaBabySex = null;
    target.rvaBabyBirthday = null;
    target.rvaBirthMode = null;
    target.rvaGestationalWeeks = null;
    target.rvaMark = null;
  }
}
