/*
 * Binds MyHeardFragment's list view and refresh layout, the two fields it marks with BindView, and
 * releases them again.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <p>
 * 文件描述：我听过的问答
 * <p>
 */
public class MyHeardFragment_ViewBinding implements Unbinder {
    private MyHeardFragment target;

    @UiThread
    public MyHeardFragment_ViewBinding(MyHeardFragment target, View source) {
        this.target = target;

        // Each view is found by id in source and cast to its field's type; ButterKnife's required
        // lookup throws if a view is missing, and the message names the field.
        target.rvMyHeard = Utils.findRequiredViewAsType(source, R.id.rv_my_heard, "field 'rvMyHeard'", RecyclerView.class);
        target.srlMyHeard = Utils.findRequiredViewAsType(source, R.id.srl_my_heard, "field 'srlMyHeard'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyHeardFragment target = this.target;
        // A second unbind throws, because the first call clears the target reference before it
        // nulls the view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMyHeard = null;
        target.srlMyHeard = null;
    }
}
