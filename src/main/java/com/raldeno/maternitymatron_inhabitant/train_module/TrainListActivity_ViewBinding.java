/*
 * Looks up six views of TrainListActivity's layout by id, stores them in the activity's fields,
 * and clears them again on unbind. The one-argument constructor searches from the window's decor
 * view, and the two-argument form searches any given view. Each lookup is required, so a missing
 * id or a view of the wrong class fails at bind time instead of leaving a null field.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private TrainListActivity target;

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // rootView is fetched as a plain View, so no class check applies to it.
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TopicScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bnbTraining = Utils.findRequiredViewAsType(source, R.id.bnb_training, "field 'bnbTraining'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainListActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields of an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rootView = null;
    target.scrollView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.bnbTraining = null;
  }
}
