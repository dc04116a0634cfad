/*
 * Butter Knife binding for MainActivity. The constructor looks up six views under the source root
 * and writes them into the activity's fields, and unbind sets those fields back to null. The
 * one-argument constructor uses the window's decor view as the root, so it must run after
 * setContentView. Every lookup is required, so a layout that lacks one of these ids throws at bind
 * time instead of leaving a field null.
 */
package com.raldeno.maternitymatron_inhabitant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bnbMain = Utils.findRequiredViewAsType(source, R.id.bnb_main, "field 'bnbMain'", BottomNavigationBar.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.flMainContent = Utils.findRequiredViewAsType(source, R.id.fl_main_content, "field 'flMainContent'", FrameLayout.class);
    // The three ydt views are bound as plain View, with no type cast.
    target.ydtMainpage0 = Utils.findRequiredView(source, R.id.ydt_mainpage_0, "field 'ydtMainpage0'");
    target.ydtMainpage1 = Utils.findRequiredView(source, R.id.ydt_mainpage_1, "field 'ydtMainpage1'");
    target.ydtMainpage2 = Utils.findRequiredView(source, R.id.ydt_mainpage_2, "field 'ydtMainpage2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnbMain = null;
    target.llMain = null;
    target.flMainContent = null;
    target.ydtMainpage0 = null;
    target.ydtMainpage1 = null;
    target.ydtMainpage2 = null;
  }
}
