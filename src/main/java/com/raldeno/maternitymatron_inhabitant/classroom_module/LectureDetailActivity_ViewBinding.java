/*
 * Binds LectureDetailActivity's fields to views in its layout with ButterKnife: eleven display
 * views are only looked up, while the back and share ImageViews also get click listeners that call
 * the activity's onClick. unbind may run once; it nulls every field and detaches both listeners,
 * and a second call throws IllegalStateException.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyrevo.framework.widget.RoundedImageView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.Banner;

public class LectureDetailActivity_ViewBinding implements Unbinder {
  private LectureDetailActivity target;

  private View viewIvBack;
  private View viewIvShare;

  @UiThread
  public LectureDetailActivity_ViewBinding(LectureDetailActivity target) {
    // The one-argument form searches the activity's whole window, taking its decor view as source,
    // so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LectureDetailActivity_ViewBinding(final LectureDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change that drops or retypes one of these ids breaks binding at once.
    target.bannerAdvert = Utils.findRequiredViewAsType(source, R.id.banner_advert, "field 'bannerAdvert'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Clicks pass through the debouncing listener, which drops repeats until the main thread has
    // processed the first; back and share both reach the same onClick, with the clicked view as
    // its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTopPic = Utils.findRequiredViewAsType(source, R.id.iv_top_pic, "field 'ivTopPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDocHead = Utils.findRequiredViewAsType(source, R.id.iv_doc_head, "field 'ivDocHead'", RoundedImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.llDetailPic = Utils.findRequiredViewAsType(source, R.id.ll_detail_pic, "field 'llDetailPic'", LinearLayout.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureDetailActivity target = this.target;
    // A null target means unbind already ran, and a repeat call fails loudly rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerAdvert = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivTopPic = null;
    target.tvTitle = null;
    target.ivDocHead = null;
    target.tvDocName = null;
    target.tvLecturer = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvIntroduction = null;
    target.llDetailPic = null;
    target.tvCourseType = null;

    // The listeners hold the activity through the captured final target, so removing them here
    // lets the views stop referencing it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
