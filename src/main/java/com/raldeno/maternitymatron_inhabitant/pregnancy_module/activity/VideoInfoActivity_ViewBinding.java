/*
 * Connects VideoInfoActivity's layout to its vpVideo and ydtVideoInfo fields and sends debounced
 * clicks on the close view to onViewClicked. unbind clears the fields and the listener and can run
 * only once, since it nulls target first and throws on a second call.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class VideoInfoActivity_ViewBinding implements Unbinder {
    private VideoInfoActivity target;

    private View ivCloseView;

    @UiThread
    public VideoInfoActivity_ViewBinding(VideoInfoActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoInfoActivity_ViewBinding(final VideoInfoActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing or the view has the wrong class.
        target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
        target.ydtVideoInfo = Utils.findRequiredView(source, R.id.ydt_videoinfo, "field 'ydtVideoInfo'");
        // The close view has no field on the activity, so ivCloseView is the only reference unbind
        // has for removing its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpVideo = null;
        target.ydtVideoInfo = null;

        // Detaching the listener drops the anonymous listener that holds the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
