/*
 * Looks up eight views by id in a fragment layout and stores them in a ToolFragment's fields, and
 * unbind() clears them again. The held target is the only state and also marks whether the
 * bindings are live, so unbind() works once per construction.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class ToolFragment_ViewBinding implements Unbinder {
  private ToolFragment target;

  @UiThread
  public ToolFragment_ViewBinding(ToolFragment target, View source) {
    this.target = target;

    // Uses the untyped lookup, so any kind of view with this id is accepted. The typed lookups
    // below throw IllegalStateException naming the field if the id is missing or the view has
    // another class.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.flToolContent = Utils.findRequiredViewAsType(source, R.id.fl_tool_content, "field 'flToolContent'", FrameLayout.class);
    target.vpToolButton = Utils.findRequiredViewAsType(source, R.id.vp_tool_button, "field 'vpToolButton'", ViewPager.class);
    target.rlVpParent = Utils.findRequiredViewAsType(source, R.id.rl_vp_parent, "field 'rlVpParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolFragment target = this.target;
    // A second unbind() lands here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBar = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.tvRight = null;
    target.tb = null;
    target.flToolContent = null;
    target.vpToolButton = null;
    target.rlVpParent = null;
  }
}
