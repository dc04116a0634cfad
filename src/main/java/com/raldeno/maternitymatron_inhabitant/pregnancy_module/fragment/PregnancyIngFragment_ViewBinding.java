/*
 * Binds the pregnancy-progress screen's views from an inflated layout into the fields of a
 * PregnancyIngFragment, and wires five of those views so their clicks go to the fragment's
 * onViewClicked. The constructor does all the lookups and listener setup in one pass. unbind
 * undoes it: it nulls every bound field and detaches the five click listeners. The listener views
 * are kept in this object's own fields so they can still be reached after the fragment's fields
 * are cleared.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.WaveView;

public class PregnancyIngFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so null here means the bindings were
   * already released.
   */
  private PregnancyIngFragment target;

  /**
   * Only the views that got a click listener are kept; unbind needs them to remove those
   * listeners.
   */
  private View switchView;
  private View addRecodeView;
  private View preView;
  private View nextView;
  private View calenderView;

  /**
   * Every lookup is required: if an id is missing from source, or the view is not the expected
   * class, the lookup throws and the fragment is left partly bound.
   */
  @UiThread
  public PregnancyIngFragment_ViewBinding(final PregnancyIngFragment target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wv'", WaveView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    View view;
    // The local view is reused for each clickable view: look it up once, cast it into the
    // fragment's field, keep it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    switchView = view;
    // The debouncing listener suppresses rapid repeated clicks; all five clickable views forward
    // to the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_recode, "field 'tvAddRecode' and method 'onViewClicked'");
    target.tvAddRecode = Utils.castView(view, R.id.tv_add_recode, "field 'tvAddRecode'", TextView.class);
    addRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time labels have no listener; only the arrow images and the switch, add and calendar
    // texts are clickable.
    target.tvPreTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_time, "field 'tvPreTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_now_calender, "field 'tvNowCalender' and method 'onViewClicked'");
    target.tvNowCalender = Utils.castView(view, R.id.tv_now_calender, "field 'tvNowCalender'", TextView.class);
    calenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivFg = Utils.findRequiredViewAsType(source, R.id.iv_fg, "field 'ivFg'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvGreet = Utils.findRequiredViewAsType(source, R.id.tv_greet, "field 'tvGreet'", TextView.class);
    target.tvBabyTime = Utils.findRequiredViewAsType(source, R.id.tv_baby_time, "field 'tvBabyTime'", TextView.class);
    target.tvBabyInfo = Utils.findRequiredViewAsType(source, R.id.tv_baby_info, "field 'tvBabyInfo'", TextView.class);
    target.tvBabyTitle = Utils.findRequiredViewAsType(source, R.id.tv_baby_title, "field 'tvBabyTitle'", TextView.class);
    target.tvBabyContent = Utils.findRequiredViewAsType(source, R.id.tv_baby_content, "field 'tvBabyContent'", TextView.class);
    target.tvMomTitle = Utils.findRequiredViewAsType(source, R.id.tv_mom_title, "field 'tvMomTitle'", TextView.class);
    target.tvMomContent = Utils.findRequiredViewAsType(source, R.id.tv_mom_content, "field 'tvMomContent'", TextView.class);
    target.ivBabyInfo = Utils.findRequiredViewAsType(source, R.id.iv_baby_info, "field 'ivBabyInfo'", ImageView.class);
  }

  /**
   * Calling this a second time throws, because target is already null; callers must unbind exactly
   * once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    PregnancyIngFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a failure further down still leaves this binding marked as
    // released.
    this.target = null;

    target.wv = null;
    target.ivBackground = null;
    target.tvSwitch = null;
    target.tvAddRecode = null;
    target.tvPreTime = null;
    target.ivPre = null;
    target.tvNowTime = null;
    target.ivNext = null;
    target.tvNextTime = null;
    target.llTime = null;
    target.tvNowCalender = null;
    target.ivBg = null;
    target.ivFg = null;
    target.rlImage = null;
    target.tvGreet = null;
    target.tvBabyTime = null;
    target.tvBabyInfo = null;
    target.tvBabyTitle = null;
    target.tvBabyContent = null;
    target.tvMomTitle = null;
    target.tvMomContent = null;
    target.ivBabyInfo = null;

    // The stored views are used here because the fragment's fields were already nulled above; each
    // listener is removed and then the reference is dropped.
    switchView.setOnClickListener(null);
    switchView = null;
    addRecodeView.setOnClickListener(null);
    addRecodeView = null;
    preView.setOnClickListener(null);
    preView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    calenderView.setOnClickListener(null);
    calenderView = null;
  }
}
