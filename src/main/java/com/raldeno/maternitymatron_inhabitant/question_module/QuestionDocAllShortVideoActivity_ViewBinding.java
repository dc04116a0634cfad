/*
 * Butter Knife binding for QuestionDocAllShortVideoActivity. The constructor finds the recycler
 * view and the refresh layout in the given view tree and assigns them to the activity's fields,
 * and unbind clears those fields.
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

public class QuestionDocAllShortVideoActivity_ViewBinding implements Unbinder {
  private QuestionDocAllShortVideoActivity target;

  @UiThread
  public QuestionDocAllShortVideoActivity_ViewBinding(
      QuestionDocAllShortVideoActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDocAllShortVideoActivity_ViewBinding(
      QuestionDocAllShortVideoActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or has another type, naming the field in the message.
    target.rvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rvShortVideo'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDocAllShortVideoActivity target = this.target;
    // A second unbind fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShortVideo = null;
    target.srl = null;
  }
}
