/*
 * Binds the views of ShortVideoSearchActivity's layout to its fields and sends clicks on three
 * views to its onClick, then undoes all of it in unbind. The constructor looks up each view by id
 * under a root view and stores it on the activity. It also keeps private references to the
 * clickable views so unbind can detach their listeners later. unbind may run only once per
 * binding: it clears the target first, so a second call fails.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShortVideoSearchActivity_ViewBinding implements Unbinder {
    private ShortVideoSearchActivity target;

    private View ivClearView;
    private View titleBackView;
    private View titleRightView;

    /**
     * Uses the activity's window decor view as the root, so every id must be found somewhere in
     * that window.
     */
    @UiThread
    public ShortVideoSearchActivity_ViewBinding(ShortVideoSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class makes the lookup
     * throw, so the layout and these ids must change together.
     */
    @UiThread
    public ShortVideoSearchActivity_ViewBinding(final ShortVideoSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // ivClear is both a field on the activity and a click target, so it is stored twice: on
        // the target and in ivClearView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = view;
        ivClearView = view;
        // The debouncing listener ignores a second click until the first has been handled, so
        // onClick does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.srlGoods = Utils.findRequiredViewAsType(source, R.id.srl_goods, "field 'srlGoods'", SmartRefreshLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", ScrollView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
        // The back and right title views have no field on the activity; they are kept only here so
        // their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right, "method 'onClick'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoSearchActivity target = this.target;
        // Clearing target before the rest makes a repeated unbind fail at this check instead of
        // touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivClear = null;
        target.srlGoods = null;
        target.rvGoods = null;
        target.svSearch = null;
        target.rvHistory = null;
        target.rvHot = null;

        // Removing each listener drops the anonymous listener that captured the activity.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
