/*
 * Connects HomeFragment to its layout: it stores twenty-two views in the fragment's fields and
 * routes clicks on six of them to the fragment's onClick, passing the clicked view. The six
 * clickable views are also kept here, so unbind can detach their listeners after the fragment's
 * fields are nulled. The constructor runs on the UI thread with the inflated root as source.
 * Unbind may be called once, after which the fragment's view fields are null.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The binding keeps its own references because unbind nulls the fragment's copies first; these
   * are what remain for removing the listeners.
   */
  private View viewIvAllShop;
  private View viewLlAllShop;
  private View viewTvHomeMore;
  private View viewIvHomePic;
  private View viewIvQuestionLeft;
  private View viewIvQuestionRight;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so viewBar, and viewBottom below, keep no narrower
    // type.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.swfHome = Utils.findRequiredViewAsType(source, R.id.swf_home, "field 'swfHome'", SmartRefreshLayout.class);
    target.vfHeadlines = Utils.findRequiredViewAsType(source, R.id.vf_headlines, "field 'vfHeadlines'", ViewFlipper.class);
    // The description names both the field and the method, and it appears in the exception if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.iv_all_shop, "field 'ivAllShop' and method 'onClick'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // holds another type.
    target.ivAllShop = Utils.castView(view, R.id.iv_all_shop, "field 'ivAllShop'", ImageView.class);
    viewIvAllShop = view;
    // DebouncingOnClickListener drops a click that lands before the main thread runs its posted
    // re-enable; the guard is shared by all such listeners, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAllShop and ivAllShop both call the same onClick; only the passed view tells them apart.
    view = Utils.findRequiredView(source, R.id.ll_all_shop, "field 'llAllShop' and method 'onClick'");
    target.llAllShop = Utils.castView(view, R.id.ll_all_shop, "field 'llAllShop'", LinearLayout.class);
    viewLlAllShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvHomeShop = Utils.findRequiredViewAsType(source, R.id.rv_home_shop, "field 'rvHomeShop'", RecyclerView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // Same pattern: lookup, cast, keep the reference for unbind, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_home_more, "field 'tvHomeMore' and method 'onClick'");
    target.tvHomeMore = Utils.castView(view, R.id.tv_home_more, "field 'tvHomeMore'", TextView.class);
    viewTvHomeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_pic, "field 'ivHomePic' and method 'onClick'");
    target.ivHomePic = Utils.castView(view, R.id.iv_home_pic, "field 'ivHomePic'", ImageView.class);
    viewIvHomePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpClassroom = Utils.findRequiredViewAsType(source, R.id.vp_classroom, "field 'vpClassroom'", ViewPager.class);
    target.tlClassroomSecondType = Utils.findRequiredViewAsType(source, R.id.tl_classroom_second_type, "field 'tlClassroomSecondType'", TabLayout.class);
    target.vpHomeButton = Utils.findRequiredViewAsType(source, R.id.vp_home_button, "field 'vpHomeButton'", ViewPager.class);
    target.vpClassroomFirstType = Utils.findRequiredViewAsType(source, R.id.vp_classroom_first_type, "field 'vpClassroomFirstType'", ViewPager.class);
    // The field name llTypeDot differs from its id ll_classroom_first_type_dot; the exception text
    // uses the field name.
    target.llTypeDot = Utils.findRequiredViewAsType(source, R.id.ll_classroom_first_type_dot, "field 'llTypeDot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_question_left, "field 'ivQuestionLeft' and method 'onClick'");
    target.ivQuestionLeft = Utils.castView(view, R.id.iv_question_left, "field 'ivQuestionLeft'", ImageView.class);
    viewIvQuestionLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the six clickable views; rlFirstType below is bound without a listener.
    view = Utils.findRequiredView(source, R.id.iv_question_right, "field 'ivQuestionRight' and method 'onClick'");
    target.ivQuestionRight = Utils.castView(view, R.id.iv_question_right, "field 'ivQuestionRight'", ImageView.class);
    viewIvQuestionRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFirstType = Utils.findRequiredViewAsType(source, R.id.rl_classroom_first_type, "field 'rlFirstType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Checked first, so a double unbind fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops the fragment even if a later step throws.
    this.target = null;

    target.viewBar = null;
    target.ibRight = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.tb = null;
    target.swfHome = null;
    target.vfHeadlines = null;
    target.ivAllShop = null;
    target.llAllShop = null;
    target.rvHomeShop = null;
    target.bannerHome = null;
    target.viewBottom = null;
    target.tvHomeMore = null;
    target.ivHomePic = null;
    target.vpClassroom = null;
    target.tlClassroomSecondType = null;
    target.vpHomeButton = null;
    target.vpClassroomFirstType = null;
    target.llTypeDot = null;
    target.ivQuestionLeft = null;
    target.ivQuestionRight = null;
    target.rlFirstType = null;

    // The listeners capture the fragment, so without this a retained view would keep calling
    // onClick on a fragment whose fields are already null.
    viewIvAllShop.setOnClickListener(null);
    viewIvAllShop = null;
    viewLlAllShop.setOnClickListener(null);
    viewLlAllShop = null;
    viewTvHomeMore.setOnClickListener(null);
    viewTvHomeMore = null;
    viewIvHomePic.setOnClickListener(null);
    viewIvHomePic = null;
    viewIvQuestionLeft.setOnClickListener(null);
    viewIvQuestionLeft = null;
    viewIvQuestionRight.setOnClickListener(null);
    viewIvQuestionRight = null;
  }
}
