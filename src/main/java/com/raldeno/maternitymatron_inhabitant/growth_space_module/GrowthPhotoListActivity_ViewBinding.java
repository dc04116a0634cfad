/*
 * Binds GrowthPhotoListActivity's photo grid field to the rv_photo view, looking it up in the
 * window's decor view unless another root is passed, and nulls the field on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class GrowthPhotoListActivity_ViewBinding implements Unbinder {
  private GrowthPhotoListActivity target;

  @UiThread
  public GrowthPhotoListActivity_ViewBinding(GrowthPhotoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthPhotoListActivity_ViewBinding(GrowthPhotoListActivity target, View source) {
    this.target = target;

    // Throws if rv_photo is missing from the layout or is not a RecyclerView.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthPhotoListActivity target = this.target;
    // Unbinding twice throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoto = null;
  }
}
