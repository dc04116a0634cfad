/*
 * Loads one doctor's details by id when the fragment is created and fills the avatar, name,
 * hospital, department and summary views from the response. The id must be set through setDoctorId
 * before onCreate runs, because initialize reads it at once to issue the request; the success
 * callback stores the result in the doctor field and then fills the views from it.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.fragment;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.DoctorInfo;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.widget.RoundedImageView;

public class DoctorInfoFragment extends BaseFragment {
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.hospital)
    TextView hospital;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.reserve1)
    TextView reserve1;
    @BindView(R.id.desc)
    TextView desc;

    /**
     * Stays null unless setDoctorId is called first; in that case the request is sent with a null
     * id.
     */
    private String doctorId;

    /**
     * Set only by a successful response, and releaseResources dereferences it, so the views are
     * filled only after that assignment.
     */
    private DoctorInfo doctor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_topic_doctorinfo);
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    private void initialize() {
        MaternityApi matronApi = new MaternityApi(getContext());
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this, true)
        {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result)
            {
                doctor = (DoctorInfo) result.getInfo();
                releaseResources();
            }
        });
        matronApi.doctorDetail(null, doctorId);
    }

    // Fills the views with the loaded doctor's details
    private void releaseResources() {
        // The avatar is made oval before the network image is requested for it.
        avatar.setOval(true);
        NetImageLoader.getInstance().loadImageFromNet(getContext(), avatar, doctor.getHeadImgUrl(), R.mipmap.czkj_mrt, true);
        name.setText(doctor.getName());
        hospital.setText(doctor.getHospitalName());
        // Department, reserve1 and summary get fixed label prefixes; a null field would show as
        // the text null through string concatenation.
        department.setText("科室:" + doctor.getDepartment());
        reserve1.setText("职称:" + doctor.getReserve1());
        desc.setText("简介:" + doctor.getSummary());
    }

    /**
     * Returns this so the id can be set in the same expression that creates the fragment; it has
     * to be called before onCreate to take effect.
     */
    public DoctorInfoFragment setDoctorId(String doctorId) {
        this.doctorId = doctorId;
        return this;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }
}
