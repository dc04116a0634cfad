/*
 * Fills the tabLayout and viewPager fields of a YuyueBookActivity with views found by id, and sets
 * both fields back to null on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class YuyueBookActivity_ViewBinding implements Unbinder {
  private YuyueBookActivity target;

  @UiThread
  public YuyueBookActivity_ViewBinding(YuyueBookActivity target) {
    // Searches the activity's whole window decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuyueBookActivity_ViewBinding(YuyueBookActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type; the field name appears in the
    // error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueBookActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
