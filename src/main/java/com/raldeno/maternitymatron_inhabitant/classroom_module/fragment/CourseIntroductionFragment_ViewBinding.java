/*
 * Binds the nine views of CourseIntroductionFragment from its layout into the fragment's fields,
 * and unbind sets them all back to null. No listeners are attached; only field assignment happens
 * here.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class CourseIntroductionFragment_ViewBinding implements Unbinder {
  private CourseIntroductionFragment target;

  @UiThread
  public CourseIntroductionFragment_ViewBinding(CourseIntroductionFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or of another type, so the layout must hold all nine
    // views. fillCourse relies on them all being non-null once tvCourseTitle is set.
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDocentIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_docent_introduction, "field 'tvDocentIntroduction'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction, "field 'tvCourseIntroduction'", TextView.class);
    target.llCoursePic = Utils.findRequiredViewAsType(source, R.id.ll_course_pic, "field 'llCoursePic'", LinearLayout.class);
    target.ivDocentHead = Utils.findRequiredViewAsType(source, R.id.iv_docent_head, "field 'ivDocentHead'", ImageView.class);
    target.tvClasshome = Utils.findRequiredViewAsType(source, R.id.tv_classhome, "field 'tvClasshome'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroductionFragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, later setData calls take the delayed path and fillCourse skips its work.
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
