/*
 * Fills SendTopicActivity's three view fields from a root view and clears them again. The
 * one-argument constructor uses the activity window's decor view as root. Every lookup is
 * required, so a missing id fails at bind time. unbind nulls the fields and works only once; a
 * second call throws IllegalStateException.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SendTopicActivity_ViewBinding implements Unbinder {
  private SendTopicActivity target;

  @UiThread
  public SendTopicActivity_ViewBinding(SendTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTopicActivity_ViewBinding(SendTopicActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.submit = Utils.findRequiredView(source, R.id.submit, "field 'submit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.etContent = null;
    target.rvPic = null;
    target.submit = null;
  }
}
