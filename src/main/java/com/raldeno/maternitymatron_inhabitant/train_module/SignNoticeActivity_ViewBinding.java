/*
 * Fills SignNoticeActivity's wvContent web view and tvNext text view from the layout by id, using
 * the activity's decor view unless another root is given, and releases both references on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SignNoticeActivity_ViewBinding implements Unbinder {
  private SignNoticeActivity target;

  @UiThread
  public SignNoticeActivity_ViewBinding(SignNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignNoticeActivity_ViewBinding(SignNoticeActivity target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above and
    // throws.
    this.target = null;

    target.wvContent = null;
    target.tvNext = null;
  }
}
