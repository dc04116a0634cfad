/*
 * Looks up ConfinementListActivity's RecyclerView and SmartRefreshLayout by id under the given
 * root and stores them in its rv and srl fields. It fails with the quoted field name if either
 * view is missing or has another type. unbind nulls both fields and throws IllegalStateException
 * if the bindings were already cleared.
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

public class ConfinementListActivity_ViewBinding implements Unbinder {
  private ConfinementListActivity target;

  @UiThread
  public ConfinementListActivity_ViewBinding(ConfinementListActivity target) {
    // Defaults the root to the window's decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfinementListActivity_ViewBinding(ConfinementListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfinementListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
