/*
 * Wires the fragment's rvBody and srlBodyMeal fields to views found by id in the source view, and
 * clears them again on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BabyMealGroupFragment_ViewBinding implements Unbinder {
    private BabyMealGroupFragment fragment;

    @UiThread
    public BabyMealGroupFragment_ViewBinding(BabyMealGroupFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has a different type.
        fragment.rvBody = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'rvBody'", RecyclerView.class);
        fragment.srlBodyMeal = Utils.findRequiredViewAsType(source, R.id.srl_body_meal, "field 'srlBodyMeal'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyMealGroupFragment fragment = this.fragment;
        // A second unbind throws, because the first one nulls the fragment reference.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.rvBody = null;
        fragment.srlBodyMeal = null;
    }
}
