/*
 * Connects LookAndModifyPregnancyIngRecordActivity to its layout by looking up nine views by id
 * and storing them in the activity's fields. It also routes clicks on the four section title rows
 * to onViewClicked through debouncing listeners. The four title views are kept here so that unbind
 * can remove their listeners, and unbind clears every field it set.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class LookAndModifyPregnancyIngRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LookAndModifyPregnancyIngRecordActivity target;

    /**
     * Kept only so that unbind can detach the click listener; the activity has no field for these
     * title rows.
     */
    private View infoTitleView;
    private View bodyTitleView;
    private View addressTitleView;
    private View archivesTitleView;

    @UiThread
    public LookAndModifyPregnancyIngRecordActivity_ViewBinding(LookAndModifyPregnancyIngRecordActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookAndModifyPregnancyIngRecordActivity_ViewBinding(final LookAndModifyPregnancyIngRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // type. The quoted text names the field in that error.
        target.tvInfoArrow = Utils.findRequiredViewAsType(source, R.id.tv_info_arrow, "field 'tvInfoArrow'", TextView.class);
        target.tvBodyArrow = Utils.findRequiredViewAsType(source, R.id.tv_body_arrow, "field 'tvBodyArrow'", TextView.class);
        target.tvAddressArrow = Utils.findRequiredViewAsType(source, R.id.tv_address_arrow, "field 'tvAddressArrow'", TextView.class);
        target.tvArchivesArrow = Utils.findRequiredViewAsType(source, R.id.tv_archives_arrow, "field 'tvArchivesArrow'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.flInfo = Utils.findRequiredViewAsType(source, R.id.fl_info, "field 'flInfo'", FrameLayout.class);
        target.flBody = Utils.findRequiredViewAsType(source, R.id.fl_body, "field 'flBody'", FrameLayout.class);
        target.flAddress = Utils.findRequiredViewAsType(source, R.id.fl_address, "field 'flAddress'", FrameLayout.class);
        target.flArchives = Utils.findRequiredViewAsType(source, R.id.fl_archives, "field 'flArchives'", FrameLayout.class);
        // Each title row is stored and given its own listener object; all four listeners call the
        // same onViewClicked, which tells the rows apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_info_title, "method 'onViewClicked'");
        infoTitleView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another handled click, so
        // a quick double tap does not toggle a section open and shut again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_body_title, "method 'onViewClicked'");
        bodyTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address_title, "method 'onViewClicked'");
        addressTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_archives_title, "method 'onViewClicked'");
        archivesTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LookAndModifyPregnancyIngRecordActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInfoArrow = null;
        target.tvBodyArrow = null;
        target.tvAddressArrow = null;
        target.tvArchivesArrow = null;
        target.tvTime = null;
        target.flInfo = null;
        target.flBody = null;
        target.flAddress = null;
        target.flArchives = null;

        // Removing the listeners drops their references to target, and nulling the views drops the
        // binding's references to the layout.
        infoTitleView.setOnClickListener(null);
        infoTitleView = null;
        bodyTitleView.setOnClickListener(null);
        bodyTitleView = null;
        addressTitleView.setOnClickListener(null);
        addressTitleView = null;
        archivesTitleView.setOnClickListener(null);
        archivesTitleView = null;
    }
}
