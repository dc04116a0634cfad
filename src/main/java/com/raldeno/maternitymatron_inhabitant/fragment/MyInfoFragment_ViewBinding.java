/*
 * Connects MyInfoFragment to its layout: it stores eighteen views in the fragment's fields and
 * forwards clicks on nine of them to the fragment's onClick with the clicked view. Lookups and
 * type checks happen in the constructor, so a layout missing any id fails at bind time with the
 * field named. Unbind nulls the fragment's fields, then removes the listeners from the nine views
 * kept here, and may run once only.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
  private MyInfoFragment target;

  /**
   * Held apart from the fragment's fields because unbind nulls those first; these references are
   * what remain for detaching listeners.
   */
  private View viewRlMsg;
  private View viewIvSetting;
  private View viewTvName;
  private View viewTvType;
  private View viewIvHead;
  private View viewHomepage;
  private View viewQiandao;
  private View viewJifen;
  private View viewLlBalance;

  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and cast afterwards, so one lookup serves both the field and the click
    // wiring.
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    viewRlMsg = view;
    // Debounced: a repeat tap before the main thread's next pass is dropped, and the guard is
    // shared with the other eight listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvName and tvType are text fields that still forward taps; all nine clickable views share
    // one onClick, which receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMsgCount gets no listener of its own.
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homepage, "field 'homepage' and method 'onClick'");
    target.homepage = Utils.castView(view, R.id.homepage, "field 'homepage'", TextView.class);
    viewHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // qdts and countQiandao are display-only; only the qiandao container takes clicks.
    target.qdts = Utils.findRequiredViewAsType(source, R.id.qdts, "field 'qdts'", TextView.class);
    target.countQiandao = Utils.findRequiredViewAsType(source, R.id.count_qiandao, "field 'countQiandao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onClick'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
    viewQiandao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen, "field 'jifen' and method 'onClick'");
    target.jifen = Utils.castView(view, R.id.jifen, "field 'jifen'", LinearLayout.class);
    viewJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // countJifen is display-only, while the jifen container above takes the click.
    target.countJifen = Utils.findRequiredViewAsType(source, R.id.count_jifen, "field 'countJifen'", TextView.class);
    target.rvMyInfoButton = Utils.findRequiredViewAsType(source, R.id.rv_my_info_button, "field 'rvMyInfoButton'", RecyclerView.class);
    // tvBalance gets no listener; llBalance below does.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_money_number, "field 'tvShopMoneyNumber'", TextView.class);
    // llShopMoney and tvShopMoneyNumber are bound without click handling, unlike llBalance.
    target.llShopMoney = Utils.findRequiredViewAsType(source, R.id.ll_shop_money, "field 'llShopMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    // Checked first, so a second unbind throws before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMsg = null;
    target.ivSetting = null;
    target.tvName = null;
    target.tvType = null;
    target.ivHead = null;
    target.tvMsgCount = null;
    target.homepage = null;
    target.llInfo = null;
    target.qdts = null;
    target.countQiandao = null;
    target.qiandao = null;
    target.jifen = null;
    target.countJifen = null;
    target.rvMyInfoButton = null;
    target.tvBalance = null;
    target.llBalance = null;
    target.tvShopMoneyNumber = null;
    target.llShopMoney = null;

    // The listeners capture the fragment, so they are removed; otherwise a retained view could
    // call onClick on a fragment whose fields are null.
    viewRlMsg.setOnClickListener(null);
    viewRlMsg = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewHomepage.setOnClickListener(null);
    viewHomepage = null;
    viewQiandao.setOnClickListener(null);
    viewQiandao = null;
    viewJifen.setOnClickListener(null);
    viewJifen = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
  }
}
