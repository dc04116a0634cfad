/*
 * Wires the twelve bound view fields of DoctorInfoDetailActivity to views looked up by id in a
 * root view, and sets them back to null in unbind. The activity must have its content view set
 * first, because the lookups search the existing view tree.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorInfoDetailActivity_ViewBinding implements Unbinder {
    private DoctorInfoDetailActivity target;

    @UiThread
    public DoctorInfoDetailActivity_ViewBinding(DoctorInfoDetailActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorInfoDetailActivity_ViewBinding(DoctorInfoDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has a different type, and the
        // quoted field name appears in the error message.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
        target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
        target.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_num_desc, "field 'tvNumDesc'", TextView.class);
        target.tlDoc = Utils.findRequiredViewAsType(source, R.id.tl_doc, "field 'tlDoc'", TabLayout.class);
        target.vpDoc = Utils.findRequiredViewAsType(source, R.id.vp_doc, "field 'vpDoc'", ViewPager.class);
        target.srlNanny = Utils.findRequiredViewAsType(source, R.id.srl_nanny, "field 'srlNanny'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
        target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
        target.ask = Utils.findRequiredViewAsType(source, R.id.ask, "field 'ask'", TextView.class);
        target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
        target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'tvDepName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DoctorInfoDetailActivity target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind call throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvOrg = null;
        target.guanzhu = null;
        target.tvNumDesc = null;
        target.tlDoc = null;
        target.vpDoc = null;
        target.srlNanny = null;
        target.sign = null;
        target.ask = null;
        target.llOperate = null;
        target.tvDepName = null;
    }
}
