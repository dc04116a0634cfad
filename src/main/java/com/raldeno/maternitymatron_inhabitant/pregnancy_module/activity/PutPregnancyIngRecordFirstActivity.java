/*
 * Opens the first step of a pregnancy record form, hosting PregnancyRecordInfoFragment in
 * fl_content. On tv_next, the fragment's check() result, when not null, has its personal and
 * husband fields copied into archiveInfo, which also carries the pregnancy id, and archiveInfo is
 * then passed to the second step.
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
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyRecordInfoFragment;

public class PutPregnancyIngRecordFirstActivity extends BaseActivity {
    /**
     * Pregnancy id read from the launching intent's "pregnancyId" extra.
     */
    private String pregnancyId;

    /**
     * Record built up across the steps; created once with the pregnancy id as its inoculation id,
     * then filled from the form.
     */
    private ArchiveInfo archiveInfo;

    private Fragment currentFragment;

    public static void startActivityByMethod(Context context, String pregnancyId) {
        Intent intent = new Intent(context, PutPregnancyIngRecordFirstActivity.class);
        intent.putExtra("pregnancyId", pregnancyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_put_pregnancy_ing_record_first);
        // This binding connects the @OnClick handler on tv_next.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("个人资料");
        if (archiveInfo == null) {
            archiveInfo = new ArchiveInfo();
            archiveInfo.setIaInoculationId(pregnancyId);
        }
        // The shown fragment is kept so the next-button handler can validate its input.
        currentFragment = toogleFragment(PregnancyRecordInfoFragment.class,
                R.id.fl_content, true);
    }

    @Override
    protected void initListeners() {
        pregnancyId = getIntent().getStringExtra("pregnancyId");
    }

    @Override
    protected void initialize() {

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if (currentFragment instanceof PregnancyRecordInfoFragment) {
            ArchiveInfo info = ((PregnancyRecordInfoFragment) currentFragment).check();
            // A null result stops here and the screen stays open; only the listed fields are
            // copied, so other archiveInfo values are left as they were.
            if (info != null) {
                archiveInfo.setIaName(info.getIaName());
                archiveInfo.setIaIdCard(info.getIaIdCard());
                archiveInfo.setIaPhone(info.getIaPhone());
                archiveInfo.setIaBirthDay(info.getIaBirthDay());
                archiveInfo.setIaAge(info.getIaAge());
                archiveInfo.setIaHusbandName(info.getIaHusbandName());
                archiveInfo.setIaHusbandPhone(info.getIaHusbandPhone());
                archiveInfo.setIaHusbandBirthDay(info.getIaHusbandBirthDay());
                archiveInfo.setIaHusbandAge(info.getIaHusbandAge());
                PutPregnancyIngRecordSecondActivity.startActivityByMethod(activity, archiveInfo);
            }
        }
    }
}
