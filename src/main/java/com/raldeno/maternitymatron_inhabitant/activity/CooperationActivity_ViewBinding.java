/*
 * Binds CooperationActivity's banner, refresh layout and list fields to their views by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, the
 * two-argument one any given view. findRequiredViewAsType looks up each id and casts it to the
 * named class, the quoted string naming the field in its error message.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target, View source) {
    this.target = target;

    target.ivHomePic = Utils.findRequiredViewAsType(source, R.id.iv_home_pic, "field 'ivHomePic'", Banner.class);
    target.srl_nanny = Utils.findRequiredViewAsType(source, R.id.srl_nanny, "field 'srl_nanny'", SmartRefreshLayout.class);
    target.rv_nanny = Utils.findRequiredViewAsType(source, R.id.rv_nanny, "field 'rv_nanny'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationActivity target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomePic = null;
    target.srl_nanny = null;
    target.rv_nanny = null;
  }
}
