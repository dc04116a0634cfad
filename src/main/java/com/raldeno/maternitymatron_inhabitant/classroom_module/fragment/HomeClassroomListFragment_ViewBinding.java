/*
 * Binds HomeClassroomListFragment's RecyclerView and "more" text view to the views with matching
 * ids in the inflated layout, and clears both fields again in unbind. Each lookup is required, so
 * a layout lacking either id fails at construction.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class HomeClassroomListFragment_ViewBinding implements Unbinder {
    private HomeClassroomListFragment target;

    @UiThread
    public HomeClassroomListFragment_ViewBinding(HomeClassroomListFragment target, View source) {
        this.target = target;

        target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeClassroomListFragment target = this.target;
        // Calling unbind a second time throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvClassroom = null;
        target.tvMore = null;
    }
}
