/*
 * Binds the five views of the review screen's layout to the activity's fields and clears them
 * again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.Banner;

public class LiveReviewActivity_ViewBinding implements Unbinder {
  private LiveReviewActivity target;

  @UiThread
  public LiveReviewActivity_ViewBinding(LiveReviewActivity target) {
    // With no view given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReviewActivity_ViewBinding(LiveReviewActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tlLiveDetail = Utils.findRequiredViewAsType(source, R.id.tl_live_detail, "field 'tlLiveDetail'", TabLayout.class);
    target.vpLiveDetail = Utils.findRequiredViewAsType(source, R.id.vp_live_detail, "field 'vpLiveDetail'", ViewPager.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.bannerAdvert = Utils.findRequiredViewAsType(source, R.id.banner_advert, "field 'bannerAdvert'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReviewActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so later unbind calls see it as already
    // cleared.
    this.target = null;

    target.flHead = null;
    target.tlLiveDetail = null;
    target.vpLiveDetail = null;
    target.llLive = null;
    target.bannerAdvert = null;
  }
}
