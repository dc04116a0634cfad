/*
 * Connects CourseIntroductionFragment's annotated fields to views in an inflated layout. The
 * constructor looks up each id in source, checks its type and assigns it to the matching field.
 * unbind later clears the target reference and sets every field back to null; after that the
 * fragment's own null check on tvCourseTitle turns its updates into no-ops.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.widget.RoundedImageView;

public class CourseIntroductionFragment_ViewBinding implements Unbinder {
  private CourseIntroductionFragment target;

  @UiThread
  public CourseIntroductionFragment_ViewBinding(CourseIntroductionFragment target, View source) {
    this.target = target;

    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDocentIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_docent_introduction, "field 'tvDocentIntroduction'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction, "field 'tvCourseIntroduction'", TextView.class);
    target.llCoursePic = Utils.findRequiredViewAsType(source, R.id.ll_course_pic, "field 'llCoursePic'", LinearLayout.class);
    target.ivDocentHead = Utils.findRequiredViewAsType(source, R.id.iv_docent_head, "field 'ivDocentHead'", RoundedImageView.class);
    target.tvClasshome = Utils.findRequiredViewAsType(source, R.id.tv_classhome, "field 'tvClasshome'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
  }

  /**
   * Subclasses that override this must call the superclass version so the fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a second unbind call hits
    // the check above and throws instead of silently repeating.
    this.target = null;

    target.tvCourseTitle = null;
    target.tvCourseName = null;
    target.tvDocentIntroduction = null;
    target.tvCourseTime = null;
    target.tvCourseIntroduction = null;
    target.llCoursePic = null;
    target.ivDocentHead = null;
    target.tvClasshome = null;
    target.tvCourseType = null;
  }
}
