/*
 * Final step of the pregnancy-record flow: it hosts PregnancyRecordArchivesFragment, which
 * collects the hospital and doctor that own the record, merges that choice into the ArchiveInfo
 * carried in from the previous step, and submits the whole record to the server. The record
 * arrives as the "bean" extra set by startActivityByMethod and is read in initListeners, while the
 * fragment is attached in initViews; onViewClicked needs both. After a successful save it finishes
 * the First, Second and Third record activities that are still open, then itself. Back presses
 * close the fragment's hospital or doctor popup before leaving the screen.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.ArchiveInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyRecordArchivesFragment;
import com.cyrevo.framework.ActivityUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.io.Serializable;

/**
 * 档案归属
 */

public class PutPregnancyIngRecordFourActivity extends  BaseActivity {
    /**
     * Copied from the incoming record in initListeners and kept as public fields; nothing in this
     * class reads them afterwards.
     */
    public String houseProvince;   //房屋归属省
    public String houseCity;   //房屋归属市
    public String houseArea;    //房屋归属区域
    public String houseRegionName;  //归属社区
    public String hospitalArea;
    private ArchiveInfo archiveInfo;
    private Fragment contentFragment;//主 碎片
    /**
     * Starts this screen with the record under the "bean" key, the key initListeners reads back.
     */
    public static void startActivityByMethod(Context context, ArchiveInfo archiveInfo) {
        Intent intent = new Intent(context, PutPregnancyIngRecordFourActivity.class);
        intent.putExtra("bean",archiveInfo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_put_pregnancy_ing_record_four);
        //进行注解
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        showTitleView().setText("档案归属");
        //孕期建档--医院信息
        contentFragment = toogleFragment(PregnancyRecordArchivesFragment.class, R.id.fl_content, true);
    }

    @Override
    protected void initListeners() {
        // A missing or non-ArchiveInfo extra leaves archiveInfo null, and the next check replaces
        // it with an empty record so later setters have an object to write to.
        Serializable serializable = getIntent().getSerializableExtra("bean");
        if (serializable instanceof ArchiveInfo) {
            archiveInfo = (ArchiveInfo) serializable;
        }
        if (archiveInfo == null) {
            archiveInfo = new ArchiveInfo();
        }
        //地址信息
        houseArea = archiveInfo.getIaHouseArea(); //房屋归属区域
        houseRegionName = archiveInfo.getIaHouseRegionName();   //归属社区
        hospitalArea = archiveInfo.getIaHospitalArea();   //医院区域编码
        houseCity = archiveInfo.getIaHouseCity();  //房屋所在城市
        houseProvince = archiveInfo.getIaHouseProvince(); //房屋所在省份
    }

    @Override
    protected void initialize() {

    }
    /**
     * 屏蔽返回键逻辑
     * */
    @Override
    public void onBackPressed() {
        // Each back press closes at most one popup, the hospital one first; only when neither is
        // showing does the activity handle back normally. Example: with both popups open, the
        // first press closes the hospital popup, the second closes the doctor popup, and the third
        // leaves the screen.
        if(null!=contentFragment&&contentFragment instanceof PregnancyRecordArchivesFragment){
            PopupWindow hospitalPopup=((PregnancyRecordArchivesFragment) contentFragment).hospitalPopup;
            PopupWindow doctorPopup=((PregnancyRecordArchivesFragment) contentFragment).doctorPopup;
            if(null!=hospitalPopup&&hospitalPopup.isShowing()){
                hospitalPopup.dismiss();
            }else if(null!=doctorPopup&&doctorPopup.isShowing()){
                doctorPopup.dismiss();
            }else{
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if(null!=contentFragment&&contentFragment instanceof PregnancyRecordArchivesFragment){
            // A null result from check() leaves the record unchanged and submits nothing; a
            // non-null result has its hospital and doctor fields copied onto the accumulated
            // record, which keeps the body and address fields set in earlier steps.
            ArchiveInfo bean = ((PregnancyRecordArchivesFragment) contentFragment).check();
            if(null!=bean){
                //医院所在省
                archiveInfo.setIaHospitalProvince(bean.getIaHospitalProvince());
                //医院所在市
                archiveInfo.setIaHospitalCity(bean.getIaHospitalCity());
                //医院所在区域，为code
                archiveInfo.setIaHospitalArea(bean.getIaHospitalArea());
                //医院所在区域名称
                archiveInfo.setIaHospitalRegionName(bean.getIaHospitalRegionName());
                //医院名称
                archiveInfo.setIaHospitalName(bean.getIaHospitalName());
                //医院id
                archiveInfo.setIaHospitalId(bean.getIaHospitalId());
                //医生名称
                archiveInfo.setIaDoctorName(bean.getIaDoctorName());
                //医生id
                archiveInfo.setIaDoctorId(bean.getIaDoctorId());
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                // Without a logged-in user the merged values stay local and no request is sent.
                if (user != null) {
                    MatronApiService apiService = new MatronApiService(activity);
                    apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                        @Override
                        public void onSuccess(ApiService service, Request request, BaseBean result) {

                            ToastUtils.showShortToast(context,"提交成功");
                            //关闭前面的3个activtiy
                            Activity activityByFirst = ActivityUtils.getActivityByClass(PutPregnancyIngRecordFirstActivity.class);
                            if(activityByFirst !=null){
                                activityByFirst.finish();
                            }
                            Activity activityBy=ActivityUtils.getActivityByClass(PutPregnancyIngRecordSecondActivity.class);
                            if(activityBy !=null){
                                activityBy.finish();
                            }
                            Activity activityThird=ActivityUtils.getActivityByClass(PutPregnancyIngRecordThirdActivity.class);
                            if(activityThird !=null){
                                activityThird.finish();
                            }
                            PutPregnancyIngRecordFourActivity.this.finish();
                        }
                    });
                    // Sends the user's id with the merged record; the callback registered above
                    // handles the response.
                    apiService.saveAndMofityPregnancyRecord(user.getId(), archiveInfo, false, null);
                }
            }
        }
    }


}
