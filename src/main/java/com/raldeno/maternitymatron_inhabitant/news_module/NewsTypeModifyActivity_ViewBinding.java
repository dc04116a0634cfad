/*
 * Binds NewsTypeModifyActivity's submit TextView and news-type RecyclerView by resource id from a
 * root view, and routes debounced submit clicks to onViewClicked. unbind clears those fields and
 * the click listener, and may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NewsTypeModifyActivity_ViewBinding implements Unbinder {
  private NewsTypeModifyActivity target;

  private View viewSubmit;

  @UiThread
  public NewsTypeModifyActivity_ViewBinding(NewsTypeModifyActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsTypeModifyActivity_ViewBinding(final NewsTypeModifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept so unbind can detach the click listener after the target fields are cleared.
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvNewsType = Utils.findRequiredViewAsType(source, R.id.rv_news_type, "field 'rvNewsType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTypeModifyActivity target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.rvNewsType = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
