/*
 * Binds the activity's RecyclerView and SmartRefreshLayout fields to the rv and srl views in its
 * window. unbind clears both fields and fails if called a second time.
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

public class PregnancyGuideActivity_ViewBinding implements Unbinder {
  private PregnancyGuideActivity target;

  @UiThread
  public PregnancyGuideActivity_ViewBinding(PregnancyGuideActivity target) {
    // Without a source view, the lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PregnancyGuideActivity_ViewBinding(PregnancyGuideActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or belongs to a view of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyGuideActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
