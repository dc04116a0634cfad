/*
 * Looks up the five views of the meal detail screen by id under the given root and stores them in
 * ConfinementMealDetailActivity's fields. It fails with the quoted field name when a view is
 * missing or has the wrong type. No listeners are attached, so unbind only nulls the fields; it
 * may run once, and a second call throws IllegalStateException.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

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
    // Defaults the root to the window's decor view, so the activity's content view must already be
    // set.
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

  @CallSuper
  @Override
  public void unbind() {
    ConfinementMealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMealPic = null;
    target.tvMealName = null;
    target.llMealMaterials = null;
    target.llMealPractice = null;
    target.tvMealDes = null;
  }
}
