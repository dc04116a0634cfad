/*
 * Butter Knife binding for QuestionMainActivity. It assigns the activity's view fields from the
 * given view tree and sends clicks on the back button, the department area and the sort area to
 * onViewClicked. The three clickable views are also kept here, so that unbind can detach their
 * listeners after it clears the activity's fields.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class QuestionMainActivity_ViewBinding implements Unbinder {
  private QuestionMainActivity target;

  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  private View ivBackView;
  private View depView;
  private View sortView;

  @UiThread
  public QuestionMainActivity_ViewBinding(QuestionMainActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionMainActivity_ViewBinding(final QuestionMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing; the message names both the field and the click method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted, so rapid
    // repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast, and nothing is kept for them
    // here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'llTitleContent'", LinearLayout.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'tvDepName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_dep, "field 'flDep' and method 'onViewClicked'");
    target.flDep = Utils.castView(view, R.id.fl_dep, "field 'flDep'", FrameLayout.class);
    depView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_sort, "field 'flSort' and method 'onViewClicked'");
    target.flSort = Utils.castView(view, R.id.fl_sort, "field 'flSort'", FrameLayout.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionMainActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.llTitleContent = null;
    target.tvDepName = null;
    target.flDep = null;
    target.tvSortName = null;
    target.flSort = null;
    target.llSort = null;
    target.flContent = null;

    // Clearing the listeners stops the views from keeping the anonymous listeners, which reference
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    depView.setOnClickListener(null);
    depView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
