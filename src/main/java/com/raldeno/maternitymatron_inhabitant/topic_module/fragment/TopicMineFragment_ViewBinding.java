/*
 * Binds the fragment's RecyclerView. The constructor finds the view with id rv in source and
 * stores it in target.rv. unbind clears that field and the target, so it may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class TopicMineFragment_ViewBinding implements Unbinder {
  private TopicMineFragment target;

  @UiThread
  public TopicMineFragment_ViewBinding(TopicMineFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMineFragment target = this.target;
    // The target is copied into a local and the field is nulled right after, so a second unbind
    // call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
