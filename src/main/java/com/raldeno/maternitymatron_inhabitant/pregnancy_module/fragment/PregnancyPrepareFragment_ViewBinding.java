/*
 * Binds the preparing-state screen's views into PregnancyPrepareFragment's fields and routes
 * clicks on four of them to its onViewClicked. The constructor looks up each required view, casts
 * it into the fragment field and attaches debouncing listeners. unbind nulls the fragment's fields
 * and removes those listeners through the references kept here. The two wave views are bound
 * without listeners.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.WaveView;

public class PregnancyPrepareFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees null and throws.
   */
  private PregnancyPrepareFragment target;

  /**
   * These four references let unbind remove the listeners after the fragment's own fields are
   * gone.
   */
  private View switchView;
  private View rlTimeView;
  private View pregnancyIngView;
  private View modifyView;

  @UiThread
  public PregnancyPrepareFragment_ViewBinding(final PregnancyPrepareFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // Every listener forwards to the same onViewClicked, which picks its action by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pregnancy_ing, "field 'tvPregnancyIng' and method 'onViewClicked'");
    target.tvPregnancyIng = Utils.castView(view, R.id.tv_pregnancy_ing, "field 'tvPregnancyIng'", TextView.class);
    pregnancyIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeMsg = Utils.findRequiredViewAsType(source, R.id.tv_time_msg, "field 'tvTimeMsg'", TextView.class);
    target.tvCalender = Utils.findRequiredViewAsType(source, R.id.tv_calender, "field 'tvCalender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wave views have no click handling; the fragment drives their animations itself.
    target.wv1 = Utils.findRequiredViewAsType(source, R.id.wv1, "field 'wv1'", WaveView.class);
    target.wv2 = Utils.findRequiredViewAsType(source, R.id.wv2, "field 'wv2'", WaveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyPrepareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitch = null;
    target.tvDay = null;
    target.tvMsg = null;
    target.rlTime = null;
    target.tvPregnancyIng = null;
    target.tvTimeMsg = null;
    target.tvCalender = null;
    target.tvModify = null;
    target.wv1 = null;
    target.wv2 = null;

    // Each stored view has its listener removed before the reference is dropped, so no handler
    // stays attached to the layout.
    switchView.setOnClickListener(null);
    switchView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    pregnancyIngView.setOnClickListener(null);
    pregnancyIngView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
  }
}
