/*
 * Finds each view the activity declares by id, stores it in the matching activity field, and sends
 * clicks on the time, all-packages and submit views to onViewClicked. Those clicks go through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. The three clickable
 * views are kept in fields so that unbind can detach their listeners after it nulls the activity's
 * view fields.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SubmitAppointmentActivity_ViewBinding implements Unbinder {
  private SubmitAppointmentActivity target;

  private View viewLlAllPackage;

  private View viewTvTime;

  private View viewTvSubmit;

  @UiThread
  public SubmitAppointmentActivity_ViewBinding(SubmitAppointmentActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitAppointmentActivity_ViewBinding(final SubmitAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is absent or the view has a different type, and
    // the description string names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_package, "field 'llAllPackage' and method 'onViewClicked'");
    target.llAllPackage = Utils.castView(view, R.id.ll_all_package, "field 'llAllPackage'", LinearLayout.class);
    viewLlAllPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", RecyclerView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitAppointmentActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvTime = null;
    target.llAllPackage = null;
    target.rvPackage = null;
    target.etDes = null;
    target.tvSubmit = null;

    // Detaching the listeners drops their references to the activity held by the views.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewLlAllPackage.setOnClickListener(null);
    viewLlAllPackage = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
