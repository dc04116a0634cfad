/*
 * Connects the package detail screen to its layout. The constructor looks up each annotated view
 * in the given root and assigns it to the activity's field, failing if a view is missing or of the
 * wrong type. The call and appointment views also get click listeners that ignore rapid repeats
 * and forward to onViewClicked. unbind reverses all of this, clearing the fields and listeners,
 * and may be called only once.
 */
package com.raldeno.maternitymatron_inhabitant.nearby_shop_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;

public class NearbyShopTopPackageDetailActivity_ViewBinding implements Unbinder {
    private NearbyShopTopPackageDetailActivity target;

    private View rlCallView;
    private View rlAppointmentView;

    @UiThread
    public NearbyShopTopPackageDetailActivity_ViewBinding(NearbyShopTopPackageDetailActivity target) {
        // This form binds against the activity's decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearbyShopTopPackageDetailActivity_ViewBinding(final NearbyShopTopPackageDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so one lookup both fills the field and keeps the view
        // for unbind.
        View view;
        target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", ImageView.class);
        target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
        target.llMarks = Utils.findRequiredViewAsType(source, R.id.ll_marks, "field 'llMarks'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.llDetailPic = Utils.findRequiredViewAsType(source, R.id.ll_detail_pic, "field 'llDetailPic'", LinearLayout.class);
        // The description strings appear only in the error raised when the view is absent or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
        target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
        // Kept so that unbind can still remove the listener after the activity's field is cleared.
        rlCallView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_appointment, "field 'rlAppointment' and method 'onViewClicked'");
        target.rlAppointment = Utils.castView(view, R.id.rl_appointment, "field 'rlAppointment'", RelativeLayout.class);
        rlAppointmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyShopTopPackageDetailActivity target = this.target;
        // Nulling target first makes a second unbind fail here instead of touching fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPackagePic = null;
        target.tvPackageName = null;
        target.llMarks = null;
        target.tvPrice = null;
        target.tvOriginalPrice = null;
        target.tvDes = null;
        target.llDetailPic = null;
        target.rlCall = null;
        target.rlAppointment = null;

        // The listeners are removed so these views no longer call back into the activity.
        rlCallView.setOnClickListener(null);
        rlCallView = null;
        rlAppointmentView.setOnClickListener(null);
        rlAppointmentView = null;
    }
}
