/*
 * Connects the activity's two annotated view fields to the views with matching ids inside the
 * given source view, which by default is the window's decor view. unbind sets both fields back to
 * null, and a second unbind throws IllegalStateException because the target was already cleared.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuestionDetailActivity_ViewBinding implements Unbinder {
  private MyQuestionDetailActivity target;

  @UiThread
  public MyQuestionDetailActivity_ViewBinding(MyQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionDetailActivity_ViewBinding(MyQuestionDetailActivity target, View source) {
    this.target = target;

    target.rvMyQuestionDetail = Utils.findRequiredViewAsType(source, R.id.rv_my_question_detail, "field 'rvMyQuestionDetail'", RecyclerView.class);
    target.srlMyQuestion = Utils.findRequiredViewAsType(source, R.id.srl_my_question, "field 'srlMyQuestion'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionDetailActivity target = this.target;
    // The null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyQuestionDetail = null;
    target.srlMyQuestion = null;
  }
}
