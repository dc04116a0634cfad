/*
 * Wires the fragment's six views by id into its fields and routes clicks on the four region and
 * street text views to onViewClicked. The constructor uses Butter Knife's required lookups, which
 * throw if an id is missing or the view type does not match, and unbind later clears every field
 * and listener. The four View fields keep the clickable views so that unbind can detach their
 * listeners after the target's fields are nulled.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class PregnancyRecordAddressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private PregnancyRecordAddressFragment target;

  private View viewTvCensusCity;

  private View viewTvCensusStreet;

  private View viewTvCity;

  private View viewTvStreet;

  @UiThread
  public PregnancyRecordAddressFragment_ViewBinding(final PregnancyRecordAddressFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_census_city, "field 'tvCensusCity' and method 'onViewClicked'");
    target.tvCensusCity = Utils.castView(view, R.id.tv_census_city, "field 'tvCensusCity'", TextView.class);
    viewTvCensusCity = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_census_street, "field 'tvCensusStreet' and method 'onViewClicked'");
    target.tvCensusStreet = Utils.castView(view, R.id.tv_census_street, "field 'tvCensusStreet'", TextView.class);
    viewTvCensusStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The EditTexts get no listener, so they need no stored View for unbind.
    target.etCensusAddress = Utils.findRequiredViewAsType(source, R.id.et_census_address, "field 'etCensusAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_street, "field 'tvStreet' and method 'onViewClicked'");
    target.tvStreet = Utils.castView(view, R.id.tv_street, "field 'tvStreet'", TextView.class);
    viewTvStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyRecordAddressFragment target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCensusCity = null;
    target.tvCensusStreet = null;
    target.etCensusAddress = null;
    target.tvCity = null;
    target.tvStreet = null;
    target.etAddress = null;

    // Listeners are removed through the kept views because the fragment's own fields were already
    // nulled above.
    viewTvCensusCity.setOnClickListener(null);
    viewTvCensusCity = null;
    viewTvCensusStreet.setOnClickListener(null);
    viewTvCensusStreet = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvStreet.setOnClickListener(null);
    viewTvStreet = null;
  }
}
