/*
 * Binds NannyAuthenticationActivity's banner and certification RecyclerView from a view tree, and
 * clears both on unbind. Each lookup is required, so a missing id or a wrong view type fails at
 * bind time.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.Banner;

public class NannyAuthenticationActivity_ViewBinding implements Unbinder {
  private NannyAuthenticationActivity target;

  @UiThread
  public NannyAuthenticationActivity_ViewBinding(NannyAuthenticationActivity target) {
    // Without an explicit source, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyAuthenticationActivity_ViewBinding(NannyAuthenticationActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvAuthentication = Utils.findRequiredViewAsType(source, R.id.rv_authentication, "field 'rvAuthentication'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyAuthenticationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvAuthentication = null;
  }
}
