/*
 * Butter Knife binding for BodySideActivity: it looks up rv in a source view, by default the decor
 * view, and sets it on the activity. unbind clears the field once.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class BodySideActivity_ViewBinding implements Unbinder {
  private BodySideActivity target;

  @UiThread
  public BodySideActivity_ViewBinding(BodySideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodySideActivity_ViewBinding(BodySideActivity target, View source) {
    this.target = target;

    // Throws if the rv view is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodySideActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
