/*
 * Binds the RecyclerView and SmartRefreshLayout of NewsMyNewsListActivity's layout to its fields,
 * and nulls them on unbind. Lookups throw when an id is missing or has the wrong view type, and
 * the one-argument form searches the activity's decor view.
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

public class NewsMyNewsListActivity_ViewBinding implements Unbinder {
    private NewsMyNewsListActivity target;

    @UiThread
    public NewsMyNewsListActivity_ViewBinding(NewsMyNewsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsMyNewsListActivity_ViewBinding(NewsMyNewsListActivity target, View source) {
        this.target = target;

        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsMyNewsListActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNews = null;
        target.srlNews = null;
    }
}
