/*
 * Binds the wv and myProgressBar views of a ZyysActivity layout to its wv and bar fields and
 * clears them again in unbind; no click listeners are set, so unbinding has no listener to remove.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.cyrevo.framework.widget.RaldenoWebView;

public class ZyysActivity_ViewBinding implements Unbinder {
  private ZyysActivity target;

  @UiThread
  public ZyysActivity_ViewBinding(ZyysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyysActivity_ViewBinding(ZyysActivity target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", RaldenoWebView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyysActivity target = this.target;
    // A null target means unbind has already run, and the check turns a repeated call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.bar = null;
  }
}
