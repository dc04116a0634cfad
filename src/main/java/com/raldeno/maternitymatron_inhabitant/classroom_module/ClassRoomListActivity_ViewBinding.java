/*
 * Binds the activity's tab layout and pager fields by id, searching either the window's decor view
 * or a given root, and sets them back to null on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class ClassRoomListActivity_ViewBinding implements Unbinder {
  private ClassRoomListActivity target;

  @UiThread
  public ClassRoomListActivity_ViewBinding(ClassRoomListActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRoomListActivity_ViewBinding(ClassRoomListActivity target, View source) {
    this.target = target;

    target.tlBasket = Utils.findRequiredViewAsType(source, R.id.tl_basket, "field 'tlBasket'", TabLayout.class);
    target.vpBasket = Utils.findRequiredViewAsType(source, R.id.vp_basket, "field 'vpBasket'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomListActivity target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBasket = null;
    target.vpBasket = null;
  }
}
