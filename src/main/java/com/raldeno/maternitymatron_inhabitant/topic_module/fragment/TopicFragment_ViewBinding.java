/*
 * Binds the topic screen of a TopicFragment: a toolbar and title bar, count texts, a headline
 * flipper, tabs with a pager, a group of send views and buttons, and the refresh layout around the
 * scroll view. Each view is looked up by id under the fragment's root view and stored in the
 * fragment's field, cast to that field's class where one is given. Any missing or mistyped view
 * stops construction with an exception naming the field. The fields are usable only between
 * construction and unbind, which nulls every one of them and refuses to run twice.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind is detected through it.
   */
  private TopicFragment target;

  @UiThread
  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    // viewBar, bgSend, tvSendTw, tvSendSp, llSend, ivSendClose, btnSend and btnHome are plain
    // Views, looked up without a type check.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tvNumTopic = Utils.findRequiredViewAsType(source, R.id.tv_num_topic, "field 'tvNumTopic'", TextView.class);
    target.tvNumLook = Utils.findRequiredViewAsType(source, R.id.tv_num_look, "field 'tvNumLook'", TextView.class);
    target.vfHeadlines = Utils.findRequiredViewAsType(source, R.id.vf_headlines, "field 'vfHeadlines'", ViewFlipper.class);
    target.tvNumDynamic = Utils.findRequiredViewAsType(source, R.id.tv_num_dynamic, "field 'tvNumDynamic'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bgSend = Utils.findRequiredView(source, R.id.bg_send, "field 'bgSend'");
    target.tvSendTw = Utils.findRequiredView(source, R.id.tv_send_tw, "field 'tvSendTw'");
    target.tvSendSp = Utils.findRequiredView(source, R.id.tv_send_sp, "field 'tvSendSp'");
    target.llSend = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend'");
    target.ivSendClose = Utils.findRequiredView(source, R.id.iv_send_close, "field 'ivSendClose'");
    target.btnSend = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnHome = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // scrollView must be the app's TopicScrollView; a plain ScrollView here fails the cast check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TopicScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast at the check above.
    this.target = null;

    target.tb = null;
    target.viewBar = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.tvNumTopic = null;
    target.tvNumLook = null;
    target.vfHeadlines = null;
    target.tvNumDynamic = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.bgSend = null;
    target.tvSendTw = null;
    target.tvSendSp = null;
    target.llSend = null;
    target.ivSendClose = null;
    target.btnSend = null;
    target.btnHome = null;
    target.srl = null;
    target.scrollView = null;
  }
}
