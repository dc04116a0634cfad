/*
 * Connects GrowthUploadPhotoActivity to its layout by finding rv_upload in the given root, or in
 * the window's decor view, and storing it in rvUpload. unbind clears that field, and a second call
 * throws IllegalStateException.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class GrowthUploadPhotoActivity_ViewBinding implements Unbinder {
  private GrowthUploadPhotoActivity target;

  @UiThread
  public GrowthUploadPhotoActivity_ViewBinding(GrowthUploadPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthUploadPhotoActivity_ViewBinding(GrowthUploadPhotoActivity target, View source) {
    this.target = target;

    // The lookup throws if rv_upload is missing or isn't a RecyclerView, so setContentView must
    // run before binding.
    target.rvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rvUpload'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthUploadPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUpload = null;
  }
}
