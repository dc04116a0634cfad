/*
 * Binds the activity's RecyclerView and SmartRefreshLayout fields to the rv and srl views in its
 * window. unbind nulls both fields and refuses a second call.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuotationsActivity_ViewBinding implements Unbinder {
  private QuotationsActivity target;

  @UiThread
  public QuotationsActivity_ViewBinding(QuotationsActivity target) {
    // With no source given, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationsActivity_ViewBinding(QuotationsActivity target, View source) {
    this.target = target;

    // Throws when an id is absent from the layout or names a view of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationsActivity target = this.target;
    // target is null once unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
