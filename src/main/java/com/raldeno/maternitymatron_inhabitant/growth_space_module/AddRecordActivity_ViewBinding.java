/*
 * Connects an AddRecordActivity to its content views and routes taps on the submit text to the
 * activity's onViewClicked(). The one-argument constructor searches the window's decor view, so it
 * must run after the activity has set its content. unbind() clears the target's fields first and
 * then the listener, reaching the submit view through a reference kept apart from target.tvSubmit.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class AddRecordActivity_ViewBinding implements Unbinder {
  private AddRecordActivity target;

  private View viewTvSubmit;

  @UiThread
  public AddRecordActivity_ViewBinding(AddRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRecordActivity_ViewBinding(final AddRecordActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.cbShare = Utils.findRequiredViewAsType(source, R.id.cb_share, "field 'cbShare'", CheckBox.class);
    target.cbSynchronization = Utils.findRequiredViewAsType(source, R.id.cb_synchronization, "field 'cbSynchronization'", CheckBox.class);
    // Fetched untyped first, so the same view can be cast into tvSubmit and also carry the click
    // listener. The description names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Debounced: after one click the listener ignores further clicks until the main thread runs
    // its posted re-enable, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvPic = null;
    target.cbShare = null;
    target.cbSynchronization = null;
    target.tvSubmit = null;
    target.llBtns = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
