/*
 * Connects YuyueOrderInfoActivity's view fields to views looked up by id under a root view, and
 * sends taps on tv_xieyi and tv_reason to the activity's onClick. The constructor does all lookups
 * and wiring. unbind() undoes it by nulling every field and removing both click listeners, and it
 * can run only once.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class YuyueOrderInfoActivity_ViewBinding implements Unbinder {
  private YuyueOrderInfoActivity target;

  /**
   * The two clickable views are kept here as well, so unbind() can detach their listeners after
   * the activity's fields are nulled.
   */
  private View tvXieyiView;

  private View tvReasonView;

  @UiThread
  public YuyueOrderInfoActivity_ViewBinding(YuyueOrderInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuyueOrderInfoActivity_ViewBinding(final YuyueOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is missing under source, and its message names
    // the field; the AsType form also checks the view's class.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", TextView.class);
    target.nannyZheng = Utils.findRequiredView(source, R.id.nanny_zheng, "field 'nannyZheng'");
    target.nannyJin = Utils.findRequiredView(source, R.id.nanny_jin, "field 'nannyJin'");
    target.nannyBao = Utils.findRequiredView(source, R.id.nanny_bao, "field 'nannyBao'");
    target.nannyKang = Utils.findRequiredView(source, R.id.nanny_kang, "field 'nannyKang'");
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.meettime = Utils.findRequiredViewAsType(source, R.id.meettime, "field 'meettime'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.demand = Utils.findRequiredViewAsType(source, R.id.demand, "field 'demand'", TextView.class);
    target.rvServiceSkill = Utils.findRequiredViewAsType(source, R.id.rv_service_skill, "field 'rvServiceSkill'", RecyclerView.class);
    target.llXieyi = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'llXieyi'");
    target.cbXieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = view;
    tvXieyiView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still pending, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clBottom = Utils.findRequiredView(source, R.id.cl_bottom, "field 'clBottom'");
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    // tv_reason is cast to a TextView, while tvXieyi is stored as a plain View.
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueOrderInfoActivity target = this.target;
    // target doubles as the bound flag: once it is cleared, a second call throws instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.age = null;
    target.companyName = null;
    target.call = null;
    target.nannyZheng = null;
    target.nannyJin = null;
    target.nannyBao = null;
    target.nannyKang = null;
    target.starttime = null;
    target.endtime = null;
    target.meettime = null;
    target.linkman = null;
    target.tel = null;
    target.address = null;
    target.demand = null;
    target.rvServiceSkill = null;
    target.llXieyi = null;
    target.cbXieyi = null;
    target.tvXieyi = null;
    target.clBottom = null;
    target.tvText = null;
    target.tvCancel = null;
    target.tvKefu = null;
    target.tvPay = null;
    target.tvFuwu = null;
    target.tvReason = null;

    // The saved views are used to remove the listeners, so these views stop calling back into the
    // activity.
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
  }
}
