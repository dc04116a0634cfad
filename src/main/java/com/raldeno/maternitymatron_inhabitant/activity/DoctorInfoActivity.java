/*
 * Shows one expert's profile: avatar, name, hospital, department, title and summary. The doctor id
 * comes from the doctorId intent extra, read in initListeners; onCreate then requests the detail,
 * and on success stores the DoctorInfo and fills the views from it. Failure is left to
 * ProgressRequestCallback's own onFailed, as it is not overridden here.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.DoctorInfo;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.widget.RoundedImageView;

/**
 * @Description : 专家信息
 */
public class DoctorInfoActivity extends BaseActivity {

    private String       doctorId;
    private DoctorInfo   doctor;
    @BindView(R.id.avatar)
    RoundedImageView     avatar;
    @BindView(R.id.name)
    TextView             name;
    @BindView(R.id.department)
    TextView             department;
    @BindView(R.id.reserve1)
    TextView             reserve1;  // 职称
    @BindView(R.id.hospital)
    TextView             hospital;
    @BindView(R.id.desc)
    TextView             desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_doctorinfo);
        super.onCreate(savedInstanceState);
        // Called after super.onCreate and sends whatever doctorId holds at that moment, which is
        // null if initListeners has not yet run.
        loadDoctorDetail();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("专家信息");
    }

    @Override
    protected void initListeners() {
        doctorId = getIntent().getStringExtra("doctorId");
    }

    @Override
    protected void initialize() {
        
    }

    private void loadDoctorDetail() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // The result is stored in doctor before bindDoctorInfo, which reads every field
                // from it.
                doctor = (DoctorInfo) result.getInfo();
                bindDoctorInfo();
            }
        });
        api.doctorDetail(doctorId, null);
    }

    private void bindDoctorInfo() {
        // The avatar view is made oval before the network image is loaded into it.
        avatar.setOval(true);
        NetImageLoader.getInstance().loadImageFromNet(
                activity,
                avatar,
                doctor.getHeadImgUrl(),
                R.mipmap.czkj_mrt,
                true);
        name.setText(doctor.getName());
        hospital.setText(doctor.getHospitalName());
        // Each label gets a fixed prefix; a null field shows as the word null, because string
        // concatenation turns null into that text.
        department.setText("科室:" + doctor.getDepartment());
        reserve1.setText("职称:" + doctor.getReserve1());
        desc.setText("简介:" + doctor.getSummary());
    }
}
