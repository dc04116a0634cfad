/*
 * Connects ExamAnswerDetailActivity's seven view fields to views found by id under a root view,
 * and routes taps on the back button to the activity's onClick. The button's view is kept in a
 * field so that unbind can detach its click listener as well as clearing the activity's fields.
 * The single-argument constructor uses the window's decor view as the root.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class ExamAnswerDetailActivity_ViewBinding implements Unbinder {
  private ExamAnswerDetailActivity target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View viewBtnBack;

  @UiThread
  public ExamAnswerDetailActivity_ViewBinding(ExamAnswerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamAnswerDetailActivity_ViewBinding(final ExamAnswerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.tvRightNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_number, "field 'tvRightNumber'", TextView.class);
    target.tvWrongNumber = Utils.findRequiredViewAsType(source, R.id.tv_wrong_number, "field 'tvWrongNumber'", TextView.class);
    target.tvWrongRate = Utils.findRequiredViewAsType(source, R.id.tv_wrong_rate, "field 'tvWrongRate'", TextView.class);
    // One lookup serves both the btnBack field and the click hook, so the error message names both
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.ivLv = Utils.findRequiredViewAsType(source, R.id.iv_lv, "field 'ivLv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnswerDetailActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.rvAnswer = null;
    target.tvRightNumber = null;
    target.tvWrongNumber = null;
    target.tvWrongRate = null;
    target.btnBack = null;
    target.ivLv = null;

    // The listener holds a reference to the activity, so clearing it stops the button from keeping
    // the activity reachable after unbind.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
