/*
 * Butter Knife binding for TrainActivity. The constructor finds the TabLayout and the ViewPager in
 * the given root and writes them into the activity's @BindView fields, and unbind() nulls them.
 * Both lookups are required, so the layout must be set first.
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

public class TrainActivity_ViewBinding implements Unbinder {
  private TrainActivity target;

  @UiThread
  public TrainActivity_ViewBinding(TrainActivity target) {
    // The decor view is used as the root, so all the activity's content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainActivity_ViewBinding(TrainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainActivity target = this.target;
    // A null target shows the bindings were already cleared, and the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
