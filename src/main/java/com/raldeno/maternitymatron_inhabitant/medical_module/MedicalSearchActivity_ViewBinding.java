/*
 * Binds MedicalSearchActivity's views and click handlers. The constructor finds each required view
 * in the source view, assigns it to the activity's fields, and routes clicks on iv_back and
 * tv_search to the activity's onClick through debouncing listeners. unbind reverses this, nulling
 * the fields and detaching the listeners; it can succeed only once.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class MedicalSearchActivity_ViewBinding implements Unbinder {
    private MedicalSearchActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View ivBackView;
    private View tvSearchView;

    @UiThread
    public MedicalSearchActivity_ViewBinding(MedicalSearchActivity target) {
        // Defaults the source to the window's decor view, so views are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedicalSearchActivity_ViewBinding(MedicalSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", SearchView.class);
        target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'llTitleContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvClassroom = Utils.findRequiredViewAsType(source, R.id.rv_classroom, "field 'rvClassroom'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalSearchActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.svSearch = null;
        target.llTitleContent = null;
        target.tvSearch = null;
        target.rvClassroom = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
