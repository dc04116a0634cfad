/*
 * Wires an ExamQuestionsFragment to its inflated layout: the constructor looks up the three text
 * views, the exam button and the refresh layout by id and stores them in the fragment's fields,
 * and routes button clicks to the fragment's no-argument onClick. unbind reverses this and may be
 * called only once.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamQuestionsFragment_ViewBinding implements Unbinder {
    private ExamQuestionsFragment target;

    /**
     * Kept so unbind can detach the click listener from the button view.
     */
    private View btnGoExamView;

    @UiThread
    public ExamQuestionsFragment_ViewBinding(final ExamQuestionsFragment target, View source) {
        this.target = target;

        target.tvExamNumber = Utils.findRequiredViewAsType(source, R.id.tv_exam_number, "field 'tvExamNumber'", TextView.class);
        target.tvPlayNumber = Utils.findRequiredViewAsType(source, R.id.tv_play_number, "field 'tvPlayNumber'", TextView.class);
        target.tvPlayScore = Utils.findRequiredViewAsType(source, R.id.tv_play_score, "field 'tvPlayScore'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_go_exam, "field 'btnGoExam' and method 'onClick'");
        target.btnGoExam = Utils.castView(view, R.id.btn_go_exam, "field 'btnGoExam'", Button.class);
        btnGoExamView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.srlExam = Utils.findRequiredViewAsType(source, R.id.srl_exam, "field 'srlExam'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamQuestionsFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExamNumber = null;
        target.tvPlayNumber = null;
        target.tvPlayScore = null;
        target.btnGoExam = null;
        target.srlExam = null;

        btnGoExamView.setOnClickListener(null);
        btnGoExamView = null;

    }
}
