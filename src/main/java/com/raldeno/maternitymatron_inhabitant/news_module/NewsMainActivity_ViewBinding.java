/*
 * Binds the six views of NewsMainActivity's layout to its package-visible fields, and nulls them
 * again on unbind. The one-argument constructor searches the activity's decor view. Each lookup
 * throws when the id is missing or the view has another type, so a layout change that drops one of
 * these ids fails at bind time.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NewsMainActivity_ViewBinding implements Unbinder {
    private NewsMainActivity target;

    @UiThread
    public NewsMainActivity_ViewBinding(NewsMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsMainActivity_ViewBinding(NewsMainActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tlNewsType = Utils.findRequiredViewAsType(source, R.id.tl_news_type, "field 'tlNewsType'", TabLayout.class);
        target.vpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vpNews'", ViewPager.class);
        target.ivOp = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOp'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsMainActivity target = this.target;
        // unbind may run only once. A second call finds target already null and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tlNewsType = null;
        target.vpNews = null;
        target.ivOp = null;
    }
}
