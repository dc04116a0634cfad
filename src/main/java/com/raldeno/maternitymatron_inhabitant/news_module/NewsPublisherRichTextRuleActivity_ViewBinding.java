/*
 * Binds the NewsWebView with id wv_content to the activity's wvContent field and clears it again
 * in unbind. findRequiredViewAsType makes binding fail when that id is absent or holds another
 * view type.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.view.NewsWebView;

public class NewsPublisherRichTextRuleActivity_ViewBinding implements Unbinder {
  private NewsPublisherRichTextRuleActivity target;

  @UiThread
  public NewsPublisherRichTextRuleActivity_ViewBinding(NewsPublisherRichTextRuleActivity target) {
    // With no view given, the search starts at the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPublisherRichTextRuleActivity_ViewBinding(NewsPublisherRichTextRuleActivity target,
      View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", NewsWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPublisherRichTextRuleActivity target = this.target;
    // The target is cleared first, so unbind runs once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
