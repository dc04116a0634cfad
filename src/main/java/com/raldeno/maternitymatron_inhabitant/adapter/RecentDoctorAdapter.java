/*
 * Lists doctor duty slots, one per row, showing a round avatar loaded from the network, the
 * doctor's name, the weekday with its date, and the start and end time. Tapping a row opens
 * `DoctorInfoDetailActivity` with only that doctor's id. A child-click listener is registered, but
 * its handler is empty, and `bindDoctor` registers no child views.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.DoctorDuty;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.List;

/**
 * 医生适配器
 */
public class RecentDoctorAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private Context mContext;

    public RecentDoctorAdapter(Context context, @Nullable List<DoctorDuty> data) {
        super(R.layout.item_recentdoctor, data);
        this.mContext = context;

        // Both listeners are registered on this adapter; only the row click does anything.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        DoctorDuty doctor = (DoctorDuty) o;
        bindDoctor(baseViewHolder, doctor);
    }

    protected void bindDoctor(BaseViewHolder baseViewHolder, DoctorDuty doctor){
        RoundedImageView mAvatar = (RoundedImageView) baseViewHolder.getView(R.id.avatar);
        mAvatar.setOval(true);
        // `czkj_mrt` is the placeholder image for an avatar that is not loaded.
        NetImageLoader.getInstance().loadImageFromNet(mContext, mAvatar, doctor.getDoctorHeadImg(), R.mipmap.czkj_mrt);
        baseViewHolder.setText(R.id.name, doctor.getDoctorName());
        // The duty date gets a midnight time part before `TimeUtil.TransTime` reformats it with
        // the pattern "M月d日"; the label then reads weekday, then the date in parentheses.
        String mDate = TimeUtil.TransTime(doctor.getDutyDate() + " 00:00:00", "M月d日");
        baseViewHolder.setText(R.id.week, doctor.getWeekDay() + "(" + mDate + ")");
        // The time label is the start and end times joined by a hyphen, e.g. "08:00" and "12:00"
        // give "08:00-12:00".
        baseViewHolder.setText(R.id.time, doctor.getDutyStartTime()
                + "-" + doctor.getDutyEndTime());
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DoctorDuty doctor = (DoctorDuty) this.getItem(i);
        DoctorInfoDetailActivity.StartActivityByMethod(mContext, doctor.getDoctorId());
    }

    /**
     * This handler is empty; no child views are registered in `bindDoctor`, so these rows never
     * reach it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }
}
