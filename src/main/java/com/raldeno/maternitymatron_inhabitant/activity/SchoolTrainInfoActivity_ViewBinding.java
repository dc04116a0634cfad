/*
 * Binds SchoolTrainInfoActivity's webview field to the view with that id, throwing if it is
 * missing or not a WebView, and clears the field on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SchoolTrainInfoActivity_ViewBinding implements Unbinder {
  private SchoolTrainInfoActivity target;

  @UiThread
  public SchoolTrainInfoActivity_ViewBinding(SchoolTrainInfoActivity target) {
    // Looks the view up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolTrainInfoActivity_ViewBinding(SchoolTrainInfoActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolTrainInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
