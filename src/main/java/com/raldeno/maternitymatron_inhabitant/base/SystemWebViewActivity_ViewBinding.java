/*
 * Binds the wv and myProgressBar views of a SystemWebViewActivity layout to its wv and bar fields,
 * requiring a RaldenoWebView and a ProgressBar, and nulls both fields in unbind.
 */
package com.raldeno.maternitymatron_inhabitant.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.widget.RaldenoWebView;

public class SystemWebViewActivity_ViewBinding implements Unbinder {
  private SystemWebViewActivity target;

  @UiThread
  public SystemWebViewActivity_ViewBinding(SystemWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemWebViewActivity_ViewBinding(SystemWebViewActivity target, View source) {
    // Kept so unbind can reach the activity; unbind nulls it to mark the bindings as cleared.
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", RaldenoWebView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemWebViewActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.bar = null;
  }
}
