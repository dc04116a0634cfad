/*
 * Binds GrowthAlbumDetailActivity's album RecyclerView and SmartRefreshLayout fields to views in
 * its layout, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root; both fail if either id is absent
 * or of the wrong type.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrowthAlbumDetailActivity_ViewBinding implements Unbinder {
  private GrowthAlbumDetailActivity target;

  @UiThread
  public GrowthAlbumDetailActivity_ViewBinding(GrowthAlbumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthAlbumDetailActivity_ViewBinding(GrowthAlbumDetailActivity target, View source) {
    this.target = target;

    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    target.srlAlbum = Utils.findRequiredViewAsType(source, R.id.srl_album, "field 'srlAlbum'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthAlbumDetailActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbum = null;
    target.srlAlbum = null;
  }
}
