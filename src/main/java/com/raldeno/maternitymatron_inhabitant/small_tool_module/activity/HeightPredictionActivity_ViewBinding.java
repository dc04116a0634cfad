/*
 * Connects HeightPredictionActivity to its layout. The constructor looks up the radio group, both
 * height fields and the result label by id, stores them in the activity's fields, and hooks the
 * calculate button to onViewClicked. unbind undoes this once by clearing those fields and the
 * button's listener; a second call throws.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class HeightPredictionActivity_ViewBinding implements Unbinder {
  private HeightPredictionActivity target;

  /**
   * Kept so that unbind can detach the listener from the same button.
   */
  private View btHeightView;

  @UiThread
  public HeightPredictionActivity_ViewBinding(HeightPredictionActivity target) {
    // With no source view given, every lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightPredictionActivity_ViewBinding(final HeightPredictionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etHeightFather = Utils.findRequiredViewAsType(source, R.id.et_height_father, "field 'etHeightFather'", EditText.class);
    target.etHeightMother = Utils.findRequiredViewAsType(source, R.id.et_height_mother, "field 'etHeightMother'", EditText.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_height, "method 'onViewClicked'");
    btHeightView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted, so a fast double
    // tap runs the calculation once.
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
    HeightPredictionActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgSex = null;
    target.etHeightFather = null;
    target.etHeightMother = null;
    target.tvHeight = null;

    btHeightView.setOnClickListener(null);
    btHeightView = null;
  }
}
