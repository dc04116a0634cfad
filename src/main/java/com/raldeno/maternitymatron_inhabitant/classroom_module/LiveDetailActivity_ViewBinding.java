/*
 * Binds the activity's six view fields to their layout views by id, the way ButterKnife does, and
 * sets them back to null on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.Banner;

public class LiveDetailActivity_ViewBinding implements Unbinder {


    private LiveDetailActivity activity;

    @UiThread
    public LiveDetailActivity_ViewBinding(LiveDetailActivity activity) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LiveDetailActivity_ViewBinding(LiveDetailActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name goes into that error.
        activity.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
        activity.bannerAdbert = Utils.findRequiredViewAsType(source, R.id.banner_advert, "field 'bannerAdbert'", Banner.class);
        activity.tlLiveDetail = Utils.findRequiredViewAsType(source, R.id.tl_live_detail, "field 'tlLiveDetail'", TabLayout.class);
        activity.vpLiveDetail = Utils.findRequiredViewAsType(source, R.id.vp_live_detail, "field 'vpLiveDetail'", ViewPager.class);
        activity.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
        activity.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveDetailActivity target = this.activity;
        // A second unbind fails here because the target reference is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Dropping the activity reference, then every bound field, leaves no view references
        // behind once unbinding is done.
        this.activity = null;
        target.flHead = null;
        target.bannerAdbert = null;
        target.tlLiveDetail = null;
        target.vpLiveDetail = null;
        target.inputMenu = null;
        target.llLive = null;
    }
}
