/*
 * Binds the three views ShortVideoListActivity declares with @BindView to their layout ids, and
 * nulls them again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShortVideoListActivity_ViewBinding implements Unbinder {
    private ShortVideoListActivity target;

    @UiThread
    public ShortVideoListActivity_ViewBinding(ShortVideoListActivity target) {
        // Looks the views up under the activity window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortVideoListActivity_ViewBinding(ShortVideoListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted field name goes into that message.
        target.srlShortVideo = Utils.findRequiredViewAsType(source, R.id.srl_short_video, "field 'srlShortVideo'", SmartRefreshLayout.class);
        target.rvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rvShortVideo'", RecyclerView.class);
        target.rvSecondMarkName = Utils.findRequiredViewAsType(source, R.id.rv_second_mark_name, "field 'rvSecondMarkName'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoListActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlShortVideo = null;
        target.rvShortVideo = null;
        target.rvSecondMarkName = null;
    }
}
