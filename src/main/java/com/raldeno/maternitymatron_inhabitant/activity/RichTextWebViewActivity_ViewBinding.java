/*
 * Connects the wvContent field of RichTextWebViewActivity to its R.id.wv_content view, and clears
 * it again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.view.NewsWebView;

public class RichTextWebViewActivity_ViewBinding implements Unbinder {
  private RichTextWebViewActivity target;

  @UiThread
  public RichTextWebViewActivity_ViewBinding(RichTextWebViewActivity target) {
    // Searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextWebViewActivity_ViewBinding(RichTextWebViewActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a NewsWebView, and names the field in the message.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", NewsWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichTextWebViewActivity target = this.target;
    // A second unbind throws; target is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
