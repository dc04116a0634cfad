/*
 * Binds the two views of ShortVideoAllFragment. The constructor looks up the RecyclerView and the
 * SmartRefreshLayout by id in source and writes them into the fragment's fields; the lookup fails
 * if either view is missing or of the wrong type. unbind clears both fields and drops the fragment
 * reference.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShortVideoAllFragment_ViewBinding implements Unbinder {
  private ShortVideoAllFragment target;

  @UiThread
  public ShortVideoAllFragment_ViewBinding(ShortVideoAllFragment target, View source) {
    this.target = target;

    target.rvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rvShortVideo'", RecyclerView.class);
    target.srlShortVideo = Utils.findRequiredViewAsType(source, R.id.srl_short_video, "field 'srlShortVideo'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoAllFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShortVideo = null;
    target.srlShortVideo = null;
  }
}
