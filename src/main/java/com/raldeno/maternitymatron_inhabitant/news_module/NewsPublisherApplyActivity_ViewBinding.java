/*
 * Connects NewsPublisherApplyActivity's annotated fields and click handler to its layout. The
 * one-argument constructor uses the window's decor view as the root. Each required view is then
 * found by id and cast into the target's field, and the type, submit and rule views get click
 * listeners that all forward to onViewClicked. Those three views are kept so that unbind can
 * detach their listeners, and unbind also nulls every bound field.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NewsPublisherApplyActivity_ViewBinding implements Unbinder {
  private NewsPublisherApplyActivity target;

  private View tvTypeView;
  private View tvSubmitView;
  private View tvRuleView;

  @UiThread
  public NewsPublisherApplyActivity_ViewBinding(NewsPublisherApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPublisherApplyActivity_ViewBinding(final NewsPublisherApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a layout missing this id fails with a
    // message that says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debounced listener drops a rapid repeat tap, so one double tap cannot run onViewClicked
    // twice, for instance sending two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rvIdPic = Utils.findRequiredViewAsType(source, R.id.rv_id_pic, "field 'rvIdPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_apply_rule, "field 'tvNewsApplyRule' and method 'onViewClicked'");
    target.tvNewsApplyRule = Utils.castView(view, R.id.tv_news_apply_rule, "field 'tvNewsApplyRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNewsApplyDes = Utils.findRequiredViewAsType(source, R.id.tv_news_apply_des, "field 'tvNewsApplyDes'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPublisherApplyActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.flContent = null;
    target.rvIdPic = null;
    target.tvSubmit = null;
    target.tvNewsApplyRule = null;
    target.tvNewsApplyDes = null;
    target.cbAgree = null;

    // Detaching the listeners stops the views from holding callbacks into the activity after
    // unbinding.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
