/*
 * Address step of the pregnancy-record flow: PregnancyRecordAddressFragment gathers the
 * household-registration and residence addresses, and onViewClicked copies them onto the
 * ArchiveInfo received as the "bean" extra, then opens PutPregnancyIngRecordFourActivity with the
 * result. The fragment is set up in initViews and the record recovered in initListeners; no
 * request is made here.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.ArchiveInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyRecordAddressFragment;

import java.io.Serializable;

/**
 * 孕期建档-地址信息
 */

public class PutPregnancyIngRecordThirdActivity extends  BaseActivity{
    private ArchiveInfo archiveInfo;
    private Fragment contentFragment;//主 碎片
    /**
     * Stores the record under "bean", which initListeners reads back.
     */
    public static void startActivityByMethod(Context context, ArchiveInfo archiveInfo) {
        Intent intent = new Intent(context, PutPregnancyIngRecordThirdActivity.class);
        intent.putExtra("bean",archiveInfo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_put_pregnancy_ing_record_third);
        //进行注解
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        showTitleView().setText("地址信息");
        //孕期建档--地址信息
        contentFragment = toogleFragment(PregnancyRecordAddressFragment.class, R.id.fl_content, true);
    }

    @Override
    protected void initListeners() {
        // Falls back to an empty ArchiveInfo when the extra is missing or of another type, so the
        // setters below have a record to write to.
        Serializable serializable = getIntent().getSerializableExtra("bean");
        if (serializable instanceof ArchiveInfo) {
            archiveInfo = (ArchiveInfo) serializable;
        }
        if (archiveInfo == null) {
            archiveInfo = new ArchiveInfo();
        }
    }

    @Override
    protected void initialize() {

    }
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // contentFragment is assigned only in initViews, as a PregnancyRecordAddressFragment;
        // while it is still null the click does nothing.
        if(null!=contentFragment&&contentFragment instanceof PregnancyRecordAddressFragment){
            // A null result from check() stops here with no navigation; a non-null result supplies
            // both address groups.
            ArchiveInfo bean = ((PregnancyRecordAddressFragment) contentFragment).check();
            if(null!=bean){
                //户籍 省
                archiveInfo.setIaCensusProvince(bean.getIaCensusProvince());
                //户籍 市
                archiveInfo.setIaCensusCity(bean.getIaCensusCity());
                //户籍 区
                archiveInfo.setIaCensusArea(bean.getIaCensusArea());
                //户籍 街道
                archiveInfo.setIaCensusStreet(bean.getIaCensusStreet());
                //详细地址
                archiveInfo.setIaCensusAddr(bean.getIaCensusAddr());
                // Region and street names are copied alongside the census area and street values
                // set above.
                archiveInfo.setIaCensusRegionName(bean.getIaCensusRegionName());
                archiveInfo.setIaCensusStreetName(bean.getIaCensusStreetName());
                //居住地 省
                archiveInfo.setIaHouseProvince(bean.getIaHouseProvince());
                //居住地 市
                archiveInfo.setIaHouseCity(bean.getIaHouseCity());
                //居住地 区
                archiveInfo.setIaHouseArea(bean.getIaHouseArea());
                //居住地 街道
                archiveInfo.setIaHouseStreet(bean.getIaHouseStreet());
                // The residence address gets the same name fields as the census address.
                archiveInfo.setIaHouseRegionName(bean.getIaHouseRegionName());
                archiveInfo.setIaHouseStreetName(bean.getIaHouseStreetName());
                //详细地址
                archiveInfo.setIaHouseAddr(bean.getIaHouseAddr());
                //孕期建档--档案归属
                PutPregnancyIngRecordFourActivity.startActivityByMethod(activity, archiveInfo);
            }
        }
    }
}
