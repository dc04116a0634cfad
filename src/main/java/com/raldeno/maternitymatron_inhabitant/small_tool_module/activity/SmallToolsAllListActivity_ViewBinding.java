/*
 * Binds and unbinds the seven buttons of SmallToolsAllListActivity. The constructors look up each
 * view by id under a root view and assign it into the activity's package-visible fields, and
 * unbind clears them. The one-argument form uses the window's decor view as root, so it must run
 * after the content view is set.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SmallToolsAllListActivity_ViewBinding implements Unbinder {
  private SmallToolsAllListActivity target;

  @UiThread
  public SmallToolsAllListActivity_ViewBinding(SmallToolsAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallToolsAllListActivity_ViewBinding(SmallToolsAllListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a Button; the quoted
    // field name only appears in that error message.
    target.btHeightPrediction = Utils.findRequiredViewAsType(source, R.id.bt_height_prediction, "field 'btHeightPrediction'", Button.class);
    target.btPregnancyGuide = Utils.findRequiredViewAsType(source, R.id.bt_pregnancy_guide, "field 'btPregnancyGuide'", Button.class);
    target.btPregnancyBodySide = Utils.findRequiredViewAsType(source, R.id.bt_pregnancy_body_side, "field 'btPregnancyBodySide'", Button.class);
    target.btQuotations = Utils.findRequiredViewAsType(source, R.id.bt_quotations, "field 'btQuotations'", Button.class);
    target.btBchao = Utils.findRequiredViewAsType(source, R.id.bt_bchao, "field 'btBchao'", Button.class);
    target.btHeightEvaluating = Utils.findRequiredViewAsType(source, R.id.bt_height_evaluating, "field 'btHeightEvaluating'", Button.class);
    target.btPostpartumAnxiety = Utils.findRequiredViewAsType(source, R.id.bt_postpartum_anxiety, "field 'btPostpartumAnxiety'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallToolsAllListActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.btHeightPrediction = null;
    target.btPregnancyGuide = null;
    target.btPregnancyBodySide = null;
    target.btQuotations = null;
    target.btBchao = null;
    target.btHeightEvaluating = null;
    target.btPostpartumAnxiety = null;
  }
}
