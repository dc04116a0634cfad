/*
 * Fills NewsListFragment's list, refresh layout and search bar fields from the given root view by
 * id, checking each view's type, and nulls all three on unbind. Construction throws if any id is
 * missing or has the wrong view type.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsListFragment_ViewBinding implements Unbinder {
    private NewsListFragment target;

    @UiThread
    public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
        this.target = target;

        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SmartRefreshLayout.class);
        target.rlNewsSearch = Utils.findRequiredViewAsType(source, R.id.rl_news_search, "field 'rlNewsSearch'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListFragment target = this.target;
        // Each binding can be unbound only once. The target is cleared first, so a repeated call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment's view fields are null, which is why the fragment's own
        // code checks srlNews against null before using it.
        target.rvNews = null;
        target.srlNews = null;
        target.rlNewsSearch = null;
    }
}
