/*
 * Fills the fragment's srl and rv fields from its inflated layout and sets them back to null on
 * unbind.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NannyBookZongheFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    private NannyBookZongheFragment fragment;

    @UiThread
    public NannyBookZongheFragment_ViewBinding(NannyBookZongheFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws when the id is absent or the view has a different type, so
        // a missing view fails at bind time.
        fragment.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NannyBookZongheFragment fragment = this.fragment;
        // A second unbind throws instead of silently doing nothing.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.srl = null;
        fragment.rv = null;
    }
}
