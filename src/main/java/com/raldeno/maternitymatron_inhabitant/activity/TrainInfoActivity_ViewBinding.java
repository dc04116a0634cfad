/*
 * Butter Knife binding for TrainInfoActivity. The constructor binds the WebView from the given
 * root into the activity's webview field, and unbind() clears that field. It throws if the layout
 * has no view with that id.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class TrainInfoActivity_ViewBinding implements Unbinder {
  private TrainInfoActivity target;

  @UiThread
  public TrainInfoActivity_ViewBinding(TrainInfoActivity target) {
    // Binds against the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainInfoActivity_ViewBinding(TrainInfoActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
