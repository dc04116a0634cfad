/*
 * Connects TrainMainActivity to its layout. It fills the refresh layout and recycler view fields
 * and routes clicks on the right-hand title text to the activity's onClick. Unbind reverses this
 * by nulling the fields and removing the click listener, and it may be called only once.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainMainActivity_ViewBinding implements Unbinder {
  private TrainMainActivity target;

  /**
   * Kept so unbind can detach the click listener; this view is not a field of the activity.
   */
  private View viewTvRight;

  @UiThread
  public TrainMainActivity_ViewBinding(TrainMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainMainActivity_ViewBinding(final TrainMainActivity target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    // The debouncing listener passes each accepted click to target.onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
