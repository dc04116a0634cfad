/*
 * Assigns five views of a MomClassVideoFragment's layout to its fields by id and nulls them again
 * on unbind; no click handling is wired. A missing id or a view of the wrong type makes the
 * constructor throw with the field named.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class MomClassVideoFragment_ViewBinding implements Unbinder {
  private MomClassVideoFragment target;

  @UiThread
  public MomClassVideoFragment_ViewBinding(MomClassVideoFragment target, View source) {
    this.target = target;

    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    // tlBasket and vpBasket are only looked up here; this binding does not link the tabs to the
    // pager.
    target.tlBasket = Utils.findRequiredViewAsType(source, R.id.tl_basket, "field 'tlBasket'", TabLayout.class);
    target.vpBasket = Utils.findRequiredViewAsType(source, R.id.vp_basket, "field 'vpBasket'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomClassVideoFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibRight = null;
    target.tb = null;
    target.tlBasket = null;
    target.vpBasket = null;
    target.tvTitle = null;
  }
}
