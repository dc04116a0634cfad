/*
 * Looks up the answer list and refresh layout of a QuestionCircleDetailActivity in its view tree,
 * writes them into the activity's fields, and nulls them on unbind. The one-argument constructor
 * searches the window's decor view.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionCircleDetailActivity_ViewBinding implements Unbinder {
    private QuestionCircleDetailActivity target;

    @UiThread
    public QuestionCircleDetailActivity_ViewBinding(QuestionCircleDetailActivity target) {
        // The whole window content is the search root, so both ids must be present in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionCircleDetailActivity_ViewBinding(QuestionCircleDetailActivity target, View source) {
        this.target = target;

        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        target.srlDetail = Utils.findRequiredViewAsType(source, R.id.srl_detail, "field 'srlDetail'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionCircleDetailActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target; the views are released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDetail = null;
        target.srlDetail = null;
    }
}
