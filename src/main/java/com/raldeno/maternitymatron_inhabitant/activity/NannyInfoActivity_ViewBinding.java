/*
 * Connects NannyInfoActivity's view fields to the views of its layout, and wires five of those
 * views to the activity's onClick. The constructor looks up each id under a source view, checks
 * the view's type, and stores it in the matching field of the target. It also keeps the five
 * clickable views in this object's own fields. unbind undoes all of this: it nulls every target
 * field and detaches the five listeners, and it succeeds only once per binding.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.DiscreteScrollView;

public class NannyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private NannyInfoActivity target;

  /**
   * These raw views got click listeners and are kept only so unbind can remove those listeners.
   * The target's fields may hold the same views under their cast types.
   */
  private View dangqiView;
  private View guzhupingjiaView;
  private View guanzhuView;
  private View kefuView;
  private View yuyueView;

  @UiThread
  public NannyInfoActivity_ViewBinding(NannyInfoActivity target) {
    // Searches from the window's decor view, so each id is looked up across the whole window. The
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NannyInfoActivity_ViewBinding(final NannyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or its view is not of the requested class, and the
    // quoted description names the field in that error. A layout that lacks one of these ids
    // therefore fails here, not later with a null field.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.starFlag = Utils.findRequiredViewAsType(source, R.id.starFlag, "field 'starFlag'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", TextView.class);
    target.childNum = Utils.findRequiredViewAsType(source, R.id.childNum, "field 'childNum'", TextView.class);
    target.orgName = Utils.findRequiredViewAsType(source, R.id.orgName, "field 'orgName'", TextView.class);
    target.wages = Utils.findRequiredViewAsType(source, R.id.wages, "field 'wages'", TextView.class);
    // Clickable views are first fetched untyped, because the raw View is needed for the listener
    // and for this binding's own field. They are then cast separately for the activity's typed
    // field.
    view = Utils.findRequiredView(source, R.id.dangqi, "field 'dangqi' and method 'onClick'");
    target.dangqi = Utils.castView(view, R.id.dangqi, "field 'dangqi'", TextView.class);
    dangqiView = view;
    // The debouncing listener lets a rapid repeat tap through only once, and it passes the clicked
    // view on so onClick can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // The type check requires the layout to use the project's DiscreteScrollView class at this id.
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", DiscreteScrollView.class);
    view = Utils.findRequiredView(source, R.id.guzhupingjia, "field 'guzhupingjia' and method 'onClick'");
    target.guzhupingjia = Utils.castView(view, R.id.guzhupingjia, "field 'guzhupingjia'", TextView.class);
    guzhupingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evaNum = Utils.findRequiredViewAsType(source, R.id.evaNum, "field 'evaNum'", TextView.class);
    target.evaList = Utils.findRequiredViewAsType(source, R.id.evaList, "field 'evaList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onClick'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onClick'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", TextView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue, "field 'yuyue' and method 'onClick'");
    target.yuyue = Utils.castView(view, R.id.yuyue, "field 'yuyue'", TextView.class);
    yuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jiben = Utils.findRequiredViewAsType(source, R.id.jiben, "field 'jiben'", TextView.class);
    target.jiguan = Utils.findRequiredViewAsType(source, R.id.jiguan, "field 'jiguan'", TextView.class);
    target.hunyin = Utils.findRequiredViewAsType(source, R.id.hunyin, "field 'hunyin'", TextView.class);
    target.xueli = Utils.findRequiredViewAsType(source, R.id.xueli, "field 'xueli'", TextView.class);
    target.zhujia = Utils.findRequiredViewAsType(source, R.id.zhujia, "field 'zhujia'", TextView.class);
    target.shenfenzheng = Utils.findRequiredViewAsType(source, R.id.shenfenzheng, "field 'shenfenzheng'", TextView.class);
    target.fuwufanwei = Utils.findRequiredViewAsType(source, R.id.fuwufanwei, "field 'fuwufanwei'", TextView.class);
    target.dangqianjuzhu = Utils.findRequiredViewAsType(source, R.id.dangqianjuzhu, "field 'dangqianjuzhu'", TextView.class);
    target.jibenxinxi = Utils.findRequiredViewAsType(source, R.id.jibenxinxi, "field 'jibenxinxi'", LinearLayout.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.zhengjian = Utils.findRequiredViewAsType(source, R.id.zhengjian, "field 'zhengjian'", TextView.class);
    target.tvImageName = Utils.findRequiredViewAsType(source, R.id.tv_image_name, "field 'tvImageName'", TextView.class);
    target.zhj = Utils.findRequiredViewAsType(source, R.id.zhj, "field 'zhj'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.rvAuthent = Utils.findRequiredViewAsType(source, R.id.rv_authentication, "field 'rvAuthent'", RecyclerView.class);
    target.rvSkill = Utils.findRequiredViewAsType(source, R.id.rv_skill, "field 'rvSkill'", RecyclerView.class);
    // Lookups run in one fixed order, so when several ids are missing, the error names the first
    // one in this sequence.
    target.llSkillPrice = Utils.findRequiredViewAsType(source, R.id.ll_nanny_skill_price, "field 'llSkillPrice'", LinearLayout.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must call this version, or the fields
   * and listeners below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the nulling below can still reach the activity while this binding
    // already counts as cleared.
    NannyInfoActivity target = this.target;
    // A second unbind finds the field null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields gets null, and the views are no longer held
    // through them.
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
    target.jiben = null;
    target.jiguan = null;
    target.hunyin = null;
    target.xueli = null;
    target.zhujia = null;
    target.shenfenzheng = null;
    target.fuwufanwei = null;
    target.dangqianjuzhu = null;
    target.jibenxinxi = null;
    target.jianjie = null;
    target.zhengjian = null;
    target.tvImageName = null;
    target.zhj = null;
    target.sv = null;
    target.rvAuthent = null;
    target.rvSkill = null;
    target.llSkillPrice = null;

    // The anonymous listeners capture the final target parameter, so removing them drops the
    // views' path back to the activity through this binding.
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
