/*
 * Looks up the video list and refresh layout of a QuestionDocAllClassroomVideoActivity in its view
 * tree, writes them into the activity's fields, and nulls them on unbind. The one-argument
 * constructor searches the window's decor view.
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

public class QuestionDocAllClassroomVideoActivity_ViewBinding implements Unbinder {
    private QuestionDocAllClassroomVideoActivity target;

    @UiThread
    public QuestionDocAllClassroomVideoActivity_ViewBinding(QuestionDocAllClassroomVideoActivity target) {
        // The whole window content is the search root, so both ids must be present in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionDocAllClassroomVideoActivity_ViewBinding(QuestionDocAllClassroomVideoActivity target, View source) {
        this.target = target;

        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionDocAllClassroomVideoActivity target = this.target;
        // A second unbind finds target already null and throws, so the two view fields are cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideo = null;
        target.srl = null;
    }
}
