/*
 * Looks up the record list and its refresh container in the activity's layout and stores them into
 * the activity's fields, then clears those fields again in unbind. Binding happens once in a
 * constructor, and unbind may be called only once afterwards.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target, View source) {
    this.target = target;

    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.srlRecord = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlRecord'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;
    target.srlRecord = null;
  }
}
