/*
 * Connects a NannyCenterDetailActivity's view fields to views in a source hierarchy and sends
 * clicks from six row layouts to the activity's one onViewClicked method. Either constructor does
 * all the binding at once: the one-argument form uses the window's decor view as the source, and
 * the two-argument form looks up each view by id. unbind undoes the work by clearing the
 * activity's fields and detaching the row listeners. It can run only once per binding, because the
 * cleared target marks the binding as spent.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NannyCenterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value is how unbind detects a second call.
   */
  private NannyCenterDetailActivity target;

  /**
   * The row views are kept only so unbind can remove their listeners, since the activity has no
   * fields for them.
   */
  private View llProvinceView;

  private View llMaritalStatusView;

  private View llEducationView;

  private View llWorkTimeView;

  private View llLiveTypeView;

  private View llServiceAddressView;

  /**
   * Reads the decor view, so the activity's content view must already be set or the required
   * lookups below will fail.
   */
  @UiThread
  public NannyCenterDetailActivity_ViewBinding(NannyCenterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyCenterDetailActivity_ViewBinding(final NannyCenterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception when the id is absent from the source or the view has
    // another class; the quoted text names the field in that message.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'etID'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'tvMaritalStatus'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.etChildNumber = Utils.findRequiredViewAsType(source, R.id.et_child_number, "field 'etChildNumber'", EditText.class);
    target.tvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // The clickable rows are looked up but not stored on the activity; only the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.ll_province, "method 'onViewClicked'");
    llProvinceView = view;
    // The debouncing base class drops a click that arrives before the previous click has finished
    // being handled, so a double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows call the same handler with the clicked view, so onViewClicked must branch
        // on v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marital_status, "method 'onViewClicked'");
    llMaritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onViewClicked'");
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_time, "method 'onViewClicked'");
    llWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_type, "method 'onViewClicked'");
    llLiveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_address, "method 'onViewClicked'");
    llServiceAddressView = view;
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
    NannyCenterDetailActivity target = this.target;
    // A second unbind reaches this point with a null target and throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding is marked spent even if a later step throws.
    this.target = null;

    target.tvProvince = null;
    target.etID = null;
    target.etPhone = null;
    target.tvMaritalStatus = null;
    target.tvEducation = null;
    target.tvWorkTime = null;
    target.etChildNumber = null;
    target.tvLiveType = null;
    target.tvServiceAddress = null;
    target.etAddress = null;
    target.etIntroduce = null;
    target.tvMark = null;
    target.sv = null;
    target.llAddress = null;

    // Each anonymous listener captured the activity, so clearing it stops the view from keeping
    // the activity alive.
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
    llMaritalStatusView.setOnClickListener(null);
    llMaritalStatusView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    llWorkTimeView.setOnClickListener(null);
    llWorkTimeView = null;
    llLiveTypeView.setOnClickListener(null);
    llLiveTypeView = null;
    llServiceAddressView.setOnClickListener(null);
    llServiceAddressView = null;
  }
}
