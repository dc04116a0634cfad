/*
 * Binds the RecyclerView and SmartRefreshLayout fields of IntegralShopActivity to views found by
 * id and clears them on unbind. The one-argument constructor searches the window's decor view.
 * Each lookup goes through findRequiredViewAsType, which is given the field name for its error
 * message.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralShopActivity_ViewBinding implements Unbinder {

    private IntegralShopActivity activity;

    @UiThread
    public IntegralShopActivity_ViewBinding(IntegralShopActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public IntegralShopActivity_ViewBinding(IntegralShopActivity activity, View view) {
        this.activity = activity;

        activity.rvShop = Utils.findRequiredViewAsType(view, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
        activity.srlShop = Utils.findRequiredViewAsType(view, R.id.srl_shop, "field 'srlShop'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds activity already null and throws, so a binding can be released
        // only once.
        IntegralShopActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        activity.rvShop = null;
        activity.srlShop = null;
    }
}
