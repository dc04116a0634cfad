/*
 * Binds SearchActivity's view fields and click handlers to views found under a root view, and
 * releases them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. The iv_clear, title_back and title_right views all forward clicks to target.onClick
 * through a debouncing listener. Those three views are kept in fields so that unbind can detach
 * their listeners.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View titleBackView;

  private View titleRightView;

  private View clearView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without any of these ids fails here rather than
    // leaving a null field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = view;
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlGoods = Utils.findRequiredViewAsType(source, R.id.srl_goods, "field 'srlGoods'", SmartRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.srlGoods = null;
    target.rvGoods = null;
    target.rvHistory = null;

    // The stored views let their click listeners be removed, so they no longer call back into the
    // activity.
    clearView.setOnClickListener(null);
    clearView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
