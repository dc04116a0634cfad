/*
 * Looks up the baby form fragment's nine required views and stores them on the fragment. The
 * birthday text and the birth type row also get a click listener that forwards to onViewClicked.
 * unbind may run only once: it nulls those fields and detaches both listeners.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SetPregnancyBabyFragment_ViewBinding implements Unbinder {
  private SetPregnancyBabyFragment target;

  /**
   * Holds the birthday text only so unbind can clear its listener; the fragment gets the same
   * instance as tvBirthday.
   */
  private View birthdayView;

  private View birthdayTypeView;

  /**
   * source must contain every id below, or the lookup throws with the quoted field name in its
   * message; clickable views are found first and then cast, so the listener and the field share
   * one instance.
   */
  @UiThread
  public SetPregnancyBabyFragment_ViewBinding(final SetPregnancyBabyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same method, and the fragment branches on the clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.tvBabyGender = Utils.findRequiredViewAsType(source, R.id.tv_baby_gender, "field 'tvBabyGender'", TextView.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.etDayCount = Utils.findRequiredViewAsType(source, R.id.et_day_count, "field 'etDayCount'", EditText.class);
    target.tvBirthdayType = Utils.findRequiredViewAsType(source, R.id.tv_birthday_type, "field 'tvBirthdayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday_type, "field 'rlBirthdayType' and method 'onViewClicked'");
    target.rlBirthdayType = Utils.castView(view, R.id.rl_birthday_type, "field 'rlBirthdayType'", RelativeLayout.class);
    birthdayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBabyName = Utils.findRequiredViewAsType(source, R.id.et_baby_name, "field 'etBabyName'", EditText.class);
    target.etBabyHeight = Utils.findRequiredViewAsType(source, R.id.et_baby_height, "field 'etBabyHeight'", EditText.class);
    target.etBabyWeight = Utils.findRequiredViewAsType(source, R.id.et_baby_weight, "field 'etBabyWeight'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPregnancyBabyFragment target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBirthday = null;
    target.tvBabyGender = null;
    target.rgGender = null;
    target.etDayCount = null;
    target.tvBirthdayType = null;
    target.rlBirthdayType = null;
    target.etBabyName = null;
    target.etBabyHeight = null;
    target.etBabyWeight = null;

    // Removing the listeners drops their references to the fragment, so the view tree no longer
    // keeps it reachable.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    birthdayTypeView.setOnClickListener(null);
    birthdayTypeView = null;
  }
}
