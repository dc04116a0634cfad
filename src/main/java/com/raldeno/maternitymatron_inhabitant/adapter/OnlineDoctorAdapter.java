/*
 * Lists DoctorProfile entries with a round avatar, a name, a hospital, a description and a visit
 * button whose label depends on the queue length. A tap on a row opens DoctorInfoDetailActivity
 * for that doctor through the item-click listener that the constructor sets to the adapter itself.
 * The button is registered as a clickable child view, so its taps go to the child-click listener
 * that the owner of the adapter sets.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.DoctorProfile;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.List;

public class OnlineDoctorAdapter extends BaseQuickAdapter<DoctorProfile, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, DoctorProfile item) {
        convertDoctor(helper, item);
    }

    public OnlineDoctorAdapter(Context context, @Nullable List<DoctorProfile> data) {
        super(R.layout.item_onlinedoctor, data);
        this.context = context;
        this.setOnItemClickListener(this);
    }

    protected void convertDoctor(BaseViewHolder helper, DoctorProfile item) {
        RoundedImageView avatar = helper.getView(R.id.avatar);
        // Set on every bind so the avatar is drawn as an oval.
        avatar.setOval(true);
        NetImageLoader.getInstance().loadImageFromNet(context, avatar, item.getDoctorHeadImg(), R.mipmap.czkj_mrt);
        helper.setText(R.id.name, item.getDoctorName());
        helper.setText(R.id.hospital, item.getHospitalName());
        helper.setText(R.id.desc, "简介：" + item.getDoctorDesc());
        // A positive count shows the queue, e.g. 3 gives 排队中(3); zero or a negative count shows
        // 请求访视. Both branches register the same button for child clicks.
        int count = item.getBeforePeoples();
        if (count > 0) {
            helper.setText(R.id.btn_go_ra, "排队中("+count+")");
            helper.addOnClickListener(R.id.btn_go_ra);
        } else {
            helper.setText(R.id.btn_go_ra, "请求访视");
            helper.addOnClickListener(R.id.btn_go_ra);
        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DoctorProfile doctorProfile = this.getItem(position);
        // Only the doctor id is passed to the detail screen.
        DoctorInfoDetailActivity.StartActivityByMethod(context, doctorProfile.getDoctorId());
    }
}
