/*
 * Body-information step of the pregnancy-record flow: PregnancyRecordBodyFragment collects the
 * values, and onViewClicked merges them into the ArchiveInfo received as the "bean" extra before
 * passing the record on to PutPregnancyIngRecordThirdActivity. The fragment is attached in
 * initViews and the record restored in initListeners; this step sends nothing to the server.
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
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyRecordBodyFragment;

import java.io.Serializable;

/**
 * 孕期建档-身体信息
 */

public class PutPregnancyIngRecordSecondActivity extends  BaseActivity {
    private ArchiveInfo archiveInfo;
    private Fragment contentFragment;//主 碎片
    /**
     * Puts the record under "bean", the key initListeners reads.
     */
    public static void startActivityByMethod(Context context, ArchiveInfo archiveInfo) {
        Intent intent = new Intent(context, PutPregnancyIngRecordSecondActivity.class);
        intent.putExtra("bean",archiveInfo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_put_pregnancy_ing_record_second);
        //进行注解
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        showTitleView().setText("身体信息");
        //孕期建档--身体信息
        contentFragment = toogleFragment(PregnancyRecordBodyFragment.class, R.id.fl_content, true);
    }

    @Override
    protected void initListeners() {
        // If the extra is absent or not an ArchiveInfo, an empty record is used so the step still
        // has something to fill.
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
        if(null!=contentFragment&&contentFragment instanceof PregnancyRecordBodyFragment){
            // A null result from check() keeps the user on this step with no navigation; otherwise
            // height, weight, BMI, blood type, blood pressure, last menstruation, gestational week
            // and due date overwrite the record's values.
            ArchiveInfo bean = ((PregnancyRecordBodyFragment) contentFragment).check();
            if(null!=bean){
                //身高
                archiveInfo.setIaHeight(bean.getIaHeight());
                //体重
                archiveInfo.setIaBeforeWeight(bean.getIaBeforeWeight());
                // bmi
                archiveInfo.setIaBmi(bean.getIaBmi());
                //血型
                archiveInfo.setIaBloodType(bean.getIaBloodType());
                //血压
                archiveInfo.setIaBloodPressure(bean.getIaBloodPressure());
                //末次月经
                archiveInfo.setIaLastMenstruation(bean.getIaLastMenstruation());
                //孕周
                archiveInfo.setIaGestationalWeek(bean.getIaGestationalWeek());
                //预产期
                archiveInfo.setIaExpectedChildbirth(bean.getIaExpectedChildbirth());
              //孕期建档--地址信息
              PutPregnancyIngRecordThirdActivity.startActivityByMethod(activity,archiveInfo);
            }
        }

    }
}
