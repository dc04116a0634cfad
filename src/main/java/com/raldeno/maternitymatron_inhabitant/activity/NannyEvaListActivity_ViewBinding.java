/*
 * Looks up NannyEvaListActivity's refresh layout and list view by id and assigns them to its
 * fields. unbind later clears both fields and drops the activity reference.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NannyEvaListActivity_ViewBinding implements Unbinder {
  private NannyEvaListActivity target;

  @UiThread
  public NannyEvaListActivity_ViewBinding(NannyEvaListActivity target) {
    // With no explicit root, the lookup searches the decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyEvaListActivity_ViewBinding(NannyEvaListActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or the view found has a different type.
    target.srl_nanny = Utils.findRequiredViewAsType(source, R.id.srl_nanny, "field 'srl_nanny'", SmartRefreshLayout.class);
    target.rv_nanny = Utils.findRequiredViewAsType(source, R.id.rv_nanny, "field 'rv_nanny'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyEvaListActivity target = this.target;
    // Calling unbind a second time throws. The stored target is cleared before the view fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_nanny = null;
    target.rv_nanny = null;
  }
}
