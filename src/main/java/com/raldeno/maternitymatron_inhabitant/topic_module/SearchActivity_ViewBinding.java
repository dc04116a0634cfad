/*
 * Binds the title EditText, the topic list and its refresh layout of a SearchActivity, and wires
 * the title bar's left and right buttons to the activity's onClick. The button views are kept in
 * this object so unbind can take their listeners off again. After unbind the activity's fields are
 * null and the buttons no longer call it.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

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

  /**
   * Kept only so unbind can clear the click listener that was set on it.
   */
  private View viewButtonTitleLeft;
  private View viewButtonTitleRight;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'editText'", EditText.class);
    target.rv_topic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rv_topic'", RecyclerView.class);
    target.srl_topic = Utils.findRequiredViewAsType(source, R.id.srl_topic, "field 'srl_topic'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.button_title_left, "method 'onClick'");
    viewButtonTitleLeft = view;
    // Both buttons go to the same onClick, which gets the tapped view to tell them apart. The
    // debouncing listener drops a second click that arrives before the main thread has finished
    // with the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_title_right, "method 'onClick'");
    viewButtonTitleRight = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeat call stops at the check above.
    this.target = null;

    target.editText = null;
    target.rv_topic = null;
    target.srl_topic = null;

    viewButtonTitleLeft.setOnClickListener(null);
    viewButtonTitleLeft = null;
    viewButtonTitleRight.setOnClickListener(null);
    viewButtonTitleRight = null;
  }
}
