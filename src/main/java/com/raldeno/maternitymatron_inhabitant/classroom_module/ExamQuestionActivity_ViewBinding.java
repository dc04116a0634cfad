/*
 * Binds the six view fields of ExamQuestionActivity to their views by layout id and clears them
 * again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class ExamQuestionActivity_ViewBinding implements Unbinder {
  private ExamQuestionActivity target;

  @UiThread
  public ExamQuestionActivity_ViewBinding(ExamQuestionActivity target) {
    // Looks the views up under the window's decor view, which holds the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamQuestionActivity_ViewBinding(ExamQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, if the id is missing or the view
    // has another type.
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvRightNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_number, "field 'tvRightNumber'", TextView.class);
    target.tvWrongNumber = Utils.findRequiredViewAsType(source, R.id.tv_wrong_number, "field 'tvWrongNumber'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    target.tvAllPage = Utils.findRequiredViewAsType(source, R.id.tv_all_page, "field 'tvAllPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamQuestionActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPage = null;
    target.tvRightNumber = null;
    target.tvWrongNumber = null;
    target.tvUp = null;
    target.vpExam = null;
    target.tvAllPage = null;
  }
}
