/*
 * Binds the five views of ConfinementMealDetailActivity into its fields by id, and clears them
 * again on unbind. Each lookup goes through findRequiredViewAsType, which throws if the view is
 * absent or has another type. A layout change therefore fails at bind time rather than later.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class ConfinementMealDetailActivity_ViewBinding implements Unbinder {
  private ConfinementMealDetailActivity target;

  @UiThread
  public ConfinementMealDetailActivity_ViewBinding(ConfinementMealDetailActivity target) {
    // With no explicit root, the window's decor view is searched. The content view must already be
    // set, which ConfinementMealDetailActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfinementMealDetailActivity_ViewBinding(ConfinementMealDetailActivity target,
      View source) {
    this.target = target;

    target.ivMealPic = Utils.findRequiredViewAsType(source, R.id.iv_meal_pic, "field 'ivMealPic'", ImageView.class);
    target.tvMealName = Utils.findRequiredViewAsType(source, R.id.tv_meal_name, "field 'tvMealName'", TextView.class);
    target.llMealMaterials = Utils.findRequiredViewAsType(source, R.id.ll_meal_materials, "field 'llMealMaterials'", LinearLayout.class);
    target.llMealPractice = Utils.findRequiredViewAsType(source, R.id.ll_meal_practice, "field 'llMealPractice'", LinearLayout.class);
    target.tvMealDes = Utils.findRequiredViewAsType(source, R.id.tv_meal_des, "field 'tvMealDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfinementMealDetailActivity target = this.target;
    // A second unbind throws. The target reference is cleared first so that any later call detects
    // this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivMealPic = null;
    target.tvMealName = null;
    target.llMealMaterials = null;
    target.llMealPractice = null;
    target.tvMealDes = null;
  }
}
