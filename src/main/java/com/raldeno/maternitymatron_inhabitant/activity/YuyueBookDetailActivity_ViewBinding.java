/*
 * Fills the srl refresh layout and rv list fields of a YuyueBookDetailActivity with views looked
 * up by id, and clears those fields again on unbind.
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

public class YuyueBookDetailActivity_ViewBinding implements Unbinder {
  private YuyueBookDetailActivity target;

  @UiThread
  public YuyueBookDetailActivity_ViewBinding(YuyueBookDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have been called
    // before.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuyueBookDetailActivity_ViewBinding(YuyueBookDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an error whose message names the field.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueBookDetailActivity target = this.target;
    // Calling unbind twice throws, since the stored target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
