/*
 * Looks up the tab layout and view pager of ShortVideoAllListActivity and assigns them to its
 * package-visible fields, clearing them again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class ShortVideoAllListActivity_ViewBinding implements Unbinder {
  private ShortVideoAllListActivity target;

  @UiThread
  public ShortVideoAllListActivity_ViewBinding(ShortVideoAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoAllListActivity_ViewBinding(ShortVideoAllListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view is not
    // of the requested type.
    target.tlShortVideo = Utils.findRequiredViewAsType(source, R.id.tl_short_video, "field 'tlShortVideo'", TabLayout.class);
    target.vpShortVideo = Utils.findRequiredViewAsType(source, R.id.vp_short_video, "field 'vpShortVideo'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoAllListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlShortVideo = null;
    target.vpShortVideo = null;
  }
}
