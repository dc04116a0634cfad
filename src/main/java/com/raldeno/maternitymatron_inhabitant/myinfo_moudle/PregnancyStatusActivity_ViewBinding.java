/*
 * Looks up eight views of the pregnancy status screen by id and assigns them to fields of
 * PregnancyStatusActivity, with no click handling. unbind clears those fields and can run only
 * once.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class PregnancyStatusActivity_ViewBinding implements Unbinder {
  private PregnancyStatusActivity target;

  @UiThread
  public PregnancyStatusActivity_ViewBinding(PregnancyStatusActivity target) {
    // Uses the decor view as the lookup root, so it must run after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PregnancyStatusActivity_ViewBinding(PregnancyStatusActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched widget type throws IllegalStateException here, leaving the
    // fields set before it already assigned.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rbNotPregnant = Utils.findRequiredViewAsType(source, R.id.rb_not_pregnant, "field 'rbNotPregnant'", RadioButton.class);
    target.rbInPregnant = Utils.findRequiredViewAsType(source, R.id.rb_in_pregnant, "field 'rbInPregnant'", RadioButton.class);
    target.rbAlreadyPregnant = Utils.findRequiredViewAsType(source, R.id.rb_already_pregnant, "field 'rbAlreadyPregnant'", RadioButton.class);
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.svStatus = Utils.findRequiredViewAsType(source, R.id.sv_status, "field 'svStatus'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyStatusActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.rbNotPregnant = null;
    target.rbInPregnant = null;
    target.rbAlreadyPregnant = null;
    target.rgStatus = null;
    target.tvSubmit = null;
    target.tvRemarks = null;
    target.svStatus = null;
  }
}
