/*
 * Connects NewsImageFragment's pvPic field to the pv_pic view inside the given root view, and
 * clears the field again on unbind. The required lookup throws if the layout lacks that id or the
 * view is not a PhotoView.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.raldeno.maternitymatron_inhabitant.R;

public class NewsImageFragment_ViewBinding implements Unbinder {
    private NewsImageFragment target;

    @UiThread
    public NewsImageFragment_ViewBinding(NewsImageFragment target, View source) {
        this.target = target;

        target.pvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'pvPic'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsImageFragment target = this.target;
        // Each binding can be unbound only once. The target is nulled first, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pvPic = null;
    }
}
