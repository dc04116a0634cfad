/*
 * Binds the tvCancel and tvDel TextViews of DelHeardBottomSheet and sends clicks on both to
 * onViewClicked(View), which is given the clicked view to tell them apart. unbind clears the
 * fields, then the listeners.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class DelHeardBottomSheet_ViewBinding implements Unbinder {
  private DelHeardBottomSheet target;

  private View viewTvCancel;
  private View viewTvDel;

  /**
   * Unlike the activity bindings, no constructor here falls back to a window's decor view, so the
   * caller passes the root of the inflated layout.
   */
  @UiThread
  public DelHeardBottomSheet_ViewBinding(final DelHeardBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // Debounced, so a quick second tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelHeardBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDel = null;

    // Each listener captures target, so removing the listeners drops those references to it.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
  }
}
