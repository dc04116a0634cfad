/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the inflated layout and
 * stores them in its fields, then clears those fields on unbind.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedicalOrderListFragment_ViewBinding implements Unbinder {
    private MedicalOrderListFragment target;
    @UiThread
    public MedicalOrderListFragment_ViewBinding(MedicalOrderListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when source has no view with that id or the view is of
        // another class, and it names the field in the message.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order,"field 'rvOrder'", RecyclerView.class);
        target.srlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srlOrder'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalOrderListFragment target = this.target;
        // unbind works once; a second call throws because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvOrder = null;
            target.srlOrder = null;
        }
    }
}
