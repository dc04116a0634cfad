/*
 * Binds CareActivity's srl_topic and rv_topic fields to the views with those ids under a source
 * view, which is the window's decor view by default, and clears them again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CareActivity_ViewBinding implements Unbinder {
  private CareActivity target;

  @UiThread
  public CareActivity_ViewBinding(CareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareActivity_ViewBinding(CareActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the view is missing or is of another type.
    target.srl_topic = Utils.findRequiredViewAsType(source, R.id.srl_topic, "field 'srl_topic'", SmartRefreshLayout.class);
    target.rv_topic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rv_topic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_topic = null;
    target.rv_topic = null;
  }
}
