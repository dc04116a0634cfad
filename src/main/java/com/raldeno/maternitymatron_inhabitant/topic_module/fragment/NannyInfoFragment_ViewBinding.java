/*
 * Connects a NannyInfoFragment to the views in its inflated layout, then disconnects them later.
 * The constructor looks up each view by id in the given source view and stores it in the matching
 * field of the fragment. It also wires five text views so that their clicks all reach the
 * fragment's single onClick method. unbind reverses all of this. The binder holds the fragment and
 * the five clickable views as its own state, so the constructor runs once first and unbind may
 * then be called only once.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.DiscreteScrollView;

public class NannyInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private NannyInfoFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view. The other four View fields
   * below do the same job for their own views.
   */
  private View dangqiView;

  private View guzhupingjiaView;

  private View guanzhuView;

  private View kefuView;

  private View yuyueView;

  /**
   * Runs on the main thread. Each findRequired call throws if the id is absent from source or the
   * view is not of the requested class. The quoted description names the field in that error, so a
   * layout missing any of these ids fails here rather than later through a null field.
   */
  @UiThread
  public NannyInfoFragment_ViewBinding(final NannyInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched as a plain View, cast into the fragment
    // field, then saved and given a listener.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.starFlag = Utils.findRequiredViewAsType(source, R.id.starFlag, "field 'starFlag'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", TextView.class);
    target.childNum = Utils.findRequiredViewAsType(source, R.id.childNum, "field 'childNum'", TextView.class);
    target.orgName = Utils.findRequiredViewAsType(source, R.id.orgName, "field 'orgName'", TextView.class);
    target.wages = Utils.findRequiredViewAsType(source, R.id.wages, "field 'wages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dangqi, "field 'dangqi' and method 'onClick'");
    target.dangqi = Utils.castView(view, R.id.dangqi, "field 'dangqi'", TextView.class);
    dangqiView = view;
    // All five listeners call the same target.onClick, so the fragment tells the buttons apart by
    // the clicked view's id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nativePlace = Utils.findRequiredViewAsType(source, R.id.nativePlace, "field 'nativePlace'", TextView.class);
    target.marry = Utils.findRequiredViewAsType(source, R.id.marry, "field 'marry'", TextView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
    target.liveFlag = Utils.findRequiredViewAsType(source, R.id.liveFlag, "field 'liveFlag'", TextView.class);
    target.cardid = Utils.findRequiredViewAsType(source, R.id.cardid, "field 'cardid'", TextView.class);
    target.serviceArea = Utils.findRequiredViewAsType(source, R.id.serviceArea, "field 'serviceArea'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    // imgs is checked against the custom DiscreteScrollView class, so the layout must use that
    // type under this id.
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", DiscreteScrollView.class);
    view = Utils.findRequiredView(source, R.id.guzhupingjia, "field 'guzhupingjia' and method 'onClick'");
    target.guzhupingjia = Utils.castView(view, R.id.guzhupingjia, "field 'guzhupingjia'", TextView.class);
    guzhupingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.evaNum = Utils.findRequiredViewAsType(source, R.id.evaNum, "field 'evaNum'", TextView.class);
    target.evaList = Utils.findRequiredViewAsType(source, R.id.evaList, "field 'evaList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onClick'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onClick'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", TextView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue, "field 'yuyue' and method 'onClick'");
    target.yuyue = Utils.castView(view, R.id.yuyue, "field 'yuyue'", TextView.class);
    yuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvImageName = Utils.findRequiredViewAsType(source, R.id.tv_image_name, "field 'tvImageName'", TextView.class);
    target.zhengjian = Utils.findRequiredViewAsType(source, R.id.zhengjian, "field 'zhengjian'", TextView.class);
    target.rvAuthent = Utils.findRequiredViewAsType(source, R.id.rv_authentication, "field 'rvAuthent'", RecyclerView.class);
    target.rvSkill = Utils.findRequiredViewAsType(source, R.id.rv_skill, "field 'rvSkill'", RecyclerView.class);
    target.llSkillPrice = Utils.findRequiredViewAsType(source, R.id.ll_nanny_skill_price, "field 'llSkillPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NannyInfoFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null here, so the fragment must not touch
    // these views after unbind.
    target.scrollView = null;
    target.headImg = null;
    target.name = null;
    target.starFlag = null;
    target.age = null;
    target.experience = null;
    target.childNum = null;
    target.orgName = null;
    target.wages = null;
    target.dangqi = null;
    target.nativePlace = null;
    target.marry = null;
    target.education = null;
    target.liveFlag = null;
    target.cardid = null;
    target.serviceArea = null;
    target.address = null;
    target.summary = null;
    target.imgs = null;
    target.guzhupingjia = null;
    target.evaNum = null;
    target.evaList = null;
    target.guanzhu = null;
    target.kefu = null;
    target.yuyue = null;
    target.tvImageName = null;
    target.zhengjian = null;
    target.rvAuthent = null;
    target.rvSkill = null;
    target.llSkillPrice = null;

    // Listeners are removed along with the references, because each anonymous listener holds the
    // fragment and would otherwise keep it reachable from the views.
    dangqiView.setOnClickListener(null);
    dangqiView = null;
    guzhupingjiaView.setOnClickListener(null);
    guzhupingjiaView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    yuyueView.setOnClickListener(null);
    yuyueView = null;
  }
}
