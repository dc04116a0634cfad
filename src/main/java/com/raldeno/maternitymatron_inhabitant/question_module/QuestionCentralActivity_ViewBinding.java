/*
 * Looks up the tab strip and pager of a QuestionCentralActivity in its view tree, writes them into
 * the activity's fields, and clears them again on unbind. The one-argument constructor searches
 * the window's decor view, and unbind may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class QuestionCentralActivity_ViewBinding implements Unbinder {
    private QuestionCentralActivity target;

    @UiThread
    public QuestionCentralActivity_ViewBinding(QuestionCentralActivity target) {
        // The whole window content is the search root, so both ids must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionCentralActivity_ViewBinding(QuestionCentralActivity target, View source) {
        this.target = target;

        target.tlQuestionCentral = Utils.findRequiredViewAsType(source, R.id.tl_question_central, "field 'tlQuestionCentral'", TabLayout.class);
        target.vpQuestionCentral = Utils.findRequiredViewAsType(source, R.id.vp_question_central, "field 'vpQuestionCentral'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionCentralActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlQuestionCentral = null;
        target.vpQuestionCentral = null;
    }
}
