/*
 * Connects EnsureOrderActivity's annotated fields to views found by id under a root view, and
 * routes clicks on tv_submit and cl_address to its onClick through debouncing listeners. unbind
 * undoes this by nulling every field and removing both listeners, and it may run only once per
 * binding.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class EnsureOrderActivity_ViewBinding implements Unbinder {
  private EnsureOrderActivity target;

  private View viewTvSubmit;

  private View viewClAddress;

  @UiThread
  public EnsureOrderActivity_ViewBinding(EnsureOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnsureOrderActivity_ViewBinding(final EnsureOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or has the wrong
    // type, rather than leaving the field null.
    target.tvPleaseSet = Utils.findRequiredViewAsType(source, R.id.tv_please_set, "field 'tvPleaseSet'", TextView.class);
    target.tvSelAddress = Utils.findRequiredViewAsType(source, R.id.tv_sel_address, "field 'tvSelAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // llScore and llTuijian are bound as plain View, so any layout type fits those ids.
    target.llScore = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore'");
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llTuijian = Utils.findRequiredView(source, R.id.ll_tuijian, "field 'llTuijian'");
    target.etTuijian = Utils.findRequiredViewAsType(source, R.id.et_tuijian, "field 'etTuijian'", EditText.class);
    // tv_submit is both a field and a click target, so the same view is cast for the field and
    // kept in viewTvSubmit so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cl_address has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.cl_address, "method 'onClick'");
    viewClAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnsureOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPleaseSet = null;
    target.tvSelAddress = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.rvGoods = null;
    target.tvMoney = null;
    target.llScore = null;
    target.tvScore = null;
    target.llTuijian = null;
    target.etTuijian = null;
    target.tvSubmit = null;

    // Listeners are removed so the views no longer reach the activity through the captured target.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewClAddress.setOnClickListener(null);
    viewClAddress = null;
  }
}
