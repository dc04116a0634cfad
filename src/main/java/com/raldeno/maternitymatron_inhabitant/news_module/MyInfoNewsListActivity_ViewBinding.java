/*
 * Looks up the tab bar and pager of MyInfoNewsListActivity by id and assigns them to its fields;
 * unbind sets them back to null. The one-argument constructor searches the window's decor view, so
 * the content view must already be set.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class MyInfoNewsListActivity_ViewBinding implements Unbinder {
  private MyInfoNewsListActivity target;

  @UiThread
  public MyInfoNewsListActivity_ViewBinding(MyInfoNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoNewsListActivity_ViewBinding(MyInfoNewsListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.tlMyInfoNews = Utils.findRequiredViewAsType(source, R.id.tl_my_info_news, "field 'tlMyInfoNews'", TabLayout.class);
    target.vpMyInfoNews = Utils.findRequiredViewAsType(source, R.id.vp_my_info_news, "field 'vpMyInfoNews'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoNewsListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tlMyInfoNews = null;
    target.vpMyInfoNews = null;
  }
}
