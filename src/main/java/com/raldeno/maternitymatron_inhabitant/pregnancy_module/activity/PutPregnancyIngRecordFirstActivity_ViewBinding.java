/*
 * Connects the tv_next view of PutPregnancyIngRecordFirstActivity to its onViewClicked method and
 * removes that link on unbind; the one-argument constructor searches the activity window's decor
 * view.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class PutPregnancyIngRecordFirstActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind and null afterwards, which is how unbind detects a
     * second call.
     */
    private PutPregnancyIngRecordFirstActivity target;

    private View viewTvNext;

    @UiThread
    public PutPregnancyIngRecordFirstActivity_ViewBinding(PutPregnancyIngRecordFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutPregnancyIngRecordFirstActivity_ViewBinding(final PutPregnancyIngRecordFirstActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if tv_next is missing from the
        // layout, so the layout must contain that id.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        viewTvNext = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PutPregnancyIngRecordFirstActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
