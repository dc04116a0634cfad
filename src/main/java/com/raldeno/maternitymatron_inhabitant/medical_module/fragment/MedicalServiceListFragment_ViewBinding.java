/*
 * Looks up the fragment's RecyclerView by id in the inflated layout, throwing if it is missing or
 * of another class, and clears the field on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class MedicalServiceListFragment_ViewBinding implements Unbinder {
    private MedicalServiceListFragment target;

    @UiThread
    public MedicalServiceListFragment_ViewBinding(MedicalServiceListFragment target, View source) {
        this.target = target;
        target.rvMedical = Utils.findRequiredViewAsType(source, R.id.rv_medical, "field 'rvMedical'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalServiceListFragment target = this.target;
        // A second unbind throws, since the first already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvMedical = null;
        }
    }
}
