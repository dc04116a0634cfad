/*
 * Connects a HomePageNopActivity to the views of its layout and later lets go of them. The
 * constructor looks up each view by its resource id under a root view and stores it in the
 * activity's field, so the activity may use those fields only after the binding is built. unbind
 * sets them all back to null and can run once. Each lookup is required: a missing id, or a view of
 * another type than the field needs, stops the binding with an exception that names the field.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageNopActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a second unbind is caught.
   */
  private HomePageNopActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set when this runs.
   */
  @UiThread
  public HomePageNopActivity_ViewBinding(HomePageNopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageNopActivity_ViewBinding(HomePageNopActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // rootView is bound as a plain View with no type check, unlike the other fields, which are
    // cast to the class their field needs.
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TopicScrollView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.office = Utils.findRequiredViewAsType(source, R.id.office, "field 'office'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.tvNumTopic = Utils.findRequiredViewAsType(source, R.id.tv_num_topic, "field 'tvNumTopic'", TextView.class);
    target.tvNumLook = Utils.findRequiredViewAsType(source, R.id.tv_num_look, "field 'tvNumLook'", TextView.class);
    target.tvNumGood = Utils.findRequiredViewAsType(source, R.id.tv_num_good, "field 'tvNumGood'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageNopActivity target = this.target;
    // Refuses a second unbind instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rootView = null;
    target.scrollView = null;
    target.avatar = null;
    target.name = null;
    target.type = null;
    target.office = null;
    target.guanzhu = null;
    target.mark = null;
    target.tvNumTopic = null;
    target.tvNumLook = null;
    target.tvNumGood = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
