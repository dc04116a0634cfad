/*
 * ButterKnife binding that sets the activity's rvNews and srlNews fields from the layout and
 * clears them on unbind. The one-argument constructor looks the views up under the window's decor
 * view.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsPublisherCenterActivity_ViewBinding implements Unbinder {
  private NewsPublisherCenterActivity target;

  @UiThread
  public NewsPublisherCenterActivity_ViewBinding(NewsPublisherCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPublisherCenterActivity_ViewBinding(NewsPublisherCenterActivity target, View source) {
    this.target = target;

    // Both views are required: the lookup fails with the quoted field name when the id is missing
    // or has another view type.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPublisherCenterActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.srlNews = null;
  }
}
