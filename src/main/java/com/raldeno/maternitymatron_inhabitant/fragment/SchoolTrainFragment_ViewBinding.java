/*
 * Links SchoolTrainFragment's rv field to the view with id rv inside the given source view,
 * failing if that view is absent or not a RecyclerView; unbind sets the field back to null. The
 * first unbind drops the target reference, so a second unbind throws IllegalStateException.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class SchoolTrainFragment_ViewBinding implements Unbinder {
    private SchoolTrainFragment target;

    @UiThread
    public SchoolTrainFragment_ViewBinding(SchoolTrainFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolTrainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
