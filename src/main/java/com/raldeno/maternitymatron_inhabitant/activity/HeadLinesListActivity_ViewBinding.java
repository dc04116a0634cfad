/*
 * Butter Knife binding for HeadLinesListActivity. It looks up the search box, the list and its
 * SmartRefreshLayout under the source root and stores them in the activity's fields, with no click
 * wiring. unbind nulls the three fields and the target, and it throws if called a second time.
 * Each lookup is required and type-checked, so a missing id or a different view type fails at bind
 * time.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeadLinesListActivity_ViewBinding implements Unbinder {
  private HeadLinesListActivity target;

  @UiThread
  public HeadLinesListActivity_ViewBinding(HeadLinesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadLinesListActivity_ViewBinding(HeadLinesListActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvNursery = Utils.findRequiredViewAsType(source, R.id.rv_nursery, "field 'rvNursery'", RecyclerView.class);
    target.srlNursery = Utils.findRequiredViewAsType(source, R.id.srl_nursery, "field 'srlNursery'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadLinesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvNursery = null;
    target.srlNursery = null;
  }
}
