/*
 * Binds GrowthAlbumActivity's RecyclerView and refresh layout from the window's decor view and
 * clears them again on unbind. The required-view lookups fail if either id or type is missing from
 * the layout.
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

public class GrowthAlbumActivity_ViewBinding implements Unbinder {
  private GrowthAlbumActivity activity;

  @UiThread
  public GrowthAlbumActivity_ViewBinding(GrowthAlbumActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GrowthAlbumActivity_ViewBinding(GrowthAlbumActivity activity, View source) {
    this.activity = activity;

    activity.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    activity.srlAlbum = Utils.findRequiredViewAsType(source, R.id.srl_album, "field 'srlAlbum'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GrowthAlbumActivity target = this.activity;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.rvAlbum = null;
    target.srlAlbum = null;
  }
}
