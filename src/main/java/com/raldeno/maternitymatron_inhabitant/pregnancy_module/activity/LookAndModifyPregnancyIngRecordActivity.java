/*
 * Shows one pregnancy archive as four collapsible sections (personal info, body data, addresses,
 * hospital and doctor) and lets the user edit and save one section at a time. The record is
 * fetched once; each section is a PregnancyBaseFragment in its own FrameLayout, and all four get
 * the same ArchiveInfo. currentFragment and currentContainer track the open section, and mode
 * tracks whether the title button means edit or save. Saving asks the open fragment to check() its
 * input, copies only that section's fields into pregnancyRecord, and posts the whole record.
 * Sections cannot be switched while in edit mode, so the save branch always works on the section
 * that was put into edit mode.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyBaseFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyRecordAddressFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyRecordArchivesFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyRecordBodyFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyRecordInfoFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.ArchiveInfo;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.util.ToastUtils;

import java.util.List;

public class LookAndModifyPregnancyIngRecordActivity extends BaseActivity {
    // States of the edit/save button in the title bar
    private static final int MODE_VIEW = 0x3D1;
    /**
     * MODE_VIEW and MODE_EDIT are only compared with mode and with each other; their values mean
     * nothing else in this class.
     */
    private static final int MODE_EDIT = 0x30D;
    @BindView(R.id.tv_info_arrow)
    TextView tvInfoArrow;
    @BindView(R.id.tv_body_arrow)
    TextView tvBodyArrow;
    @BindView(R.id.tv_address_arrow)
    TextView tvAddressArrow;
    @BindView(R.id.tv_archives_arrow)
    TextView tvArchivesArrow;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.fl_info)
    FrameLayout flInfo;
    @BindView(R.id.fl_body)
    FrameLayout flBody;
    @BindView(R.id.fl_address)
    FrameLayout flAddress;
    @BindView(R.id.fl_archives)
    FrameLayout flArchives;
    /**
     * Filled from the launching Intent in initListeners and sent with the user id when fetching
     * the record.
     */
    private String pregnancyId;
    /**
     * Also read from the Intent in initListeners; until then it holds false, so initViews only
     * adds the edit button if initListeners has already run.
     */
    private boolean canModify;
    private TextView editButton;
    /**
     * MODE_VIEW until the edit button is pressed; goes back to MODE_VIEW only when a save
     * succeeds.
     */
    private int mode;
    /**
     * The record returned by the server; saves change its fields in place and send it back whole,
     * so unedited sections keep their loaded values.
     */
    private ArchiveInfo pregnancyRecord;

    private PregnancyRecordInfoFragment infoFragment;
    private PregnancyRecordBodyFragment bodyFragment;
    private PregnancyRecordAddressFragment addressFragment;
    private PregnancyRecordArchivesFragment archivesFragment;

    /**
     * The open section, or null when every section is collapsed; the edit button acts on this
     * fragment.
     */
    private PregnancyBaseFragment currentFragment;
    /**
     * Kept next to currentFragment so that opening another section can hide the old container.
     */
    private FrameLayout currentContainer;


    /**
     * Both values go into the Intent under the keys that initListeners reads back.
     */
    public static void startActivityByMethod(Context context, String pregnancyId, boolean canModify) {
        Intent intent = new Intent(context, LookAndModifyPregnancyIngRecordActivity.class);
        intent.putExtra("pregnancyId", pregnancyId);
        intent.putExtra("canModify", canModify);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so bound fields already
        // exist if the base class uses them during its own onCreate.
        setContentView(R.layout.activity_look_and_modify_pregnancy_ing_record);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("孕产妇档案");
        // With no edit right the title bar never gets an edit button; editButton stays null, and
        // initialize then attaches no listener.
        if (canModify) {
            editButton = showRightText();
            editButton.setText("编辑");
        } else {
            if (editButton != null) {
                editButton.setVisibility(View.GONE);
            }
        }
        // The screen always starts read-only; the fetch below is asynchronous, so the section
        // fragments are still null at this point.
        mode = MODE_VIEW;
        loadPregnancyRecord();

    }

    @Override
    protected void initListeners() {
        // A missing "canModify" extra defaults to true, so editing is allowed unless the caller
        // passes false.
        pregnancyId = getIntent().getStringExtra("pregnancyId");
        canModify = getIntent().getBooleanExtra("canModify", true);
    }

    @Override
    protected void initialize() {
        // editButton exists only if initViews created it, so this relies on initViews running
        // first.
        if (editButton != null) {
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pressing Edit with no section open opens the info section first. If the
                    // record has not loaded yet, infoFragment is null and the press is ignored.
                    if (mode == MODE_VIEW) {
                        if (currentFragment == null) {
                            if (infoFragment == null) {
                                return;
                            }
                            setFragment(infoFragment, flInfo);
                        }
                        mode = MODE_EDIT;
                        editButton.setText("保存");
                        // The fragment is enabled only after setFragment, because setFragment
                        // always disables the fragment it opens.
                        currentFragment.setEnabled(true);
                    } else if (mode == MODE_EDIT) {
                        // Copy only the fields of the section being edited, then save
                        if (currentFragment instanceof PregnancyRecordInfoFragment) {
                            // A null result from check() means the section's input was refused, so
                            // the screen stays in edit mode and nothing is sent.
                            ArchiveInfo checkInfo = currentFragment.check();
                            if (checkInfo == null) {
                                return;
                            }
                            pregnancyRecord.setIaName(checkInfo.getIaName());
                            pregnancyRecord.setIaIdCard(checkInfo.getIaIdCard());
                            pregnancyRecord.setIaPhone(checkInfo.getIaPhone());
                            pregnancyRecord.setIaBirthDay(checkInfo.getIaBirthDay());
                            pregnancyRecord.setIaAge(checkInfo.getIaAge());
                            pregnancyRecord.setIaHusbandName(checkInfo.getIaHusbandName());
                            pregnancyRecord.setIaHusbandPhone(checkInfo.getIaHusbandPhone());
                            pregnancyRecord.setIaHusbandBirthDay(checkInfo.getIaHusbandBirthDay());
                            pregnancyRecord.setIaHusbandAge(checkInfo.getIaHusbandAge());
                            // Sends the whole record. The button switches back to "编辑" only in the
                            // success callback, so a failed save leaves the section editable.
                            releaseResources();
                        } else if (currentFragment instanceof PregnancyRecordBodyFragment) {
                            ArchiveInfo checkInfo = currentFragment.check();
                            if (checkInfo == null) {
                                return;
                            }
                            pregnancyRecord.setIaHeight(checkInfo.getIaHeight());
                            pregnancyRecord.setIaBeforeWeight(checkInfo.getIaBeforeWeight());
                            pregnancyRecord.setIaBmi(checkInfo.getIaBmi());
                            pregnancyRecord.setIaBloodType(checkInfo.getIaBloodType());
                            pregnancyRecord.setIaBloodPressure(checkInfo.getIaBloodPressure());
                            pregnancyRecord.setIaLastMenstruation(checkInfo.getIaLastMenstruation());
                            pregnancyRecord.setIaGestationalWeek(checkInfo.getIaGestationalWeek());
                            pregnancyRecord.setIaExpectedChildbirth(checkInfo.getIaExpectedChildbirth());
                            releaseResources();
                        } else if (currentFragment instanceof PregnancyRecordAddressFragment) {
                            ArchiveInfo checkInfo = currentFragment.check();
                            if (checkInfo == null) {
                                return;
                            }
                            pregnancyRecord.setIaCensusProvince(checkInfo.getIaCensusProvince());
                            pregnancyRecord.setIaCensusCity(checkInfo.getIaCensusCity());
                            pregnancyRecord.setIaCensusArea(checkInfo.getIaCensusArea());
                            pregnancyRecord.setIaCensusStreet(checkInfo.getIaCensusStreet());
                            pregnancyRecord.setIaCensusAddr(checkInfo.getIaCensusAddr());
                            pregnancyRecord.setIaCensusRegionName(checkInfo.getIaCensusRegionName());
                            pregnancyRecord.setIaCensusStreetName(checkInfo.getIaCensusStreetName());

                            pregnancyRecord.setIaHouseProvince(checkInfo.getIaHouseProvince());
                            pregnancyRecord.setIaHouseCity(checkInfo.getIaHouseCity());
                            pregnancyRecord.setIaHouseArea(checkInfo.getIaHouseArea());
                            pregnancyRecord.setIaHouseStreet(checkInfo.getIaHouseStreet());
                            pregnancyRecord.setIaHouseRegionName(checkInfo.getIaHouseRegionName());
                            pregnancyRecord.setIaHouseStreetName(checkInfo.getIaHouseStreetName());
                            pregnancyRecord.setIaHouseAddr(checkInfo.getIaHouseAddr());
                            releaseResources();
                        } else if (currentFragment instanceof PregnancyRecordArchivesFragment) {
                            ArchiveInfo checkInfo = currentFragment.check();
                            if (checkInfo == null) {
                                return;
                            }
                            pregnancyRecord.setIaHospitalProvince(checkInfo.getIaHospitalProvince());
                            pregnancyRecord.setIaHospitalCity(checkInfo.getIaHospitalCity());
                            pregnancyRecord.setIaHospitalArea(checkInfo.getIaHospitalArea());
                            pregnancyRecord.setIaHospitalRegionName(checkInfo.getIaHospitalRegionName());
                            pregnancyRecord.setIaHospitalName(checkInfo.getIaHospitalName());
                            pregnancyRecord.setIaHospitalId(checkInfo.getIaHospitalId());
                            pregnancyRecord.setIaDoctorName(checkInfo.getIaDoctorName());
                            pregnancyRecord.setIaDoctorId(checkInfo.getIaDoctorId());
                            releaseResources();
                        }
                    }
                }
            });
        }
    }


    @OnClick({R.id.ll_info_title, R.id.ll_body_title, R.id.ll_address_title, R.id.ll_archives_title})
    public void onViewClicked(View view) {
        // Switching sections during editing is blocked so that the open fragment is still the one
        // the save branch checks and copies from.
        if (mode == MODE_EDIT) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_info_title:
                setFragment(infoFragment, flInfo);
                break;
            case R.id.ll_body_title:
                setFragment(bodyFragment, flBody);
                break;
            case R.id.ll_address_title:
                setFragment(addressFragment, flAddress);
                break;
            case R.id.ll_archives_title:
                setFragment(archivesFragment, flArchives);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open doctor popup, then an open hospital popup, and only leaves the
        // screen when neither popup is showing.
        if(currentFragment instanceof PregnancyRecordArchivesFragment){
            PregnancyRecordArchivesFragment parent = (PregnancyRecordArchivesFragment)currentFragment;
            if(parent.doctorPopup != null &&  parent.doctorPopup.isShowing()){
                parent.doctorPopup.dismiss();
            }else if(parent.hospitalPopup != null && parent.hospitalPopup.isShowing()){
                parent.hospitalPopup.dismiss();
            }else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }

    // Opens the given section; clicking the section already open collapses it
    public void setFragment(PregnancyBaseFragment fragment, FrameLayout container) {
        // Example: info is open and body is tapped, so flInfo is hidden and flBody is shown with a
        // disabled fragment. Tapping body again hides flBody and clears both trackers, leaving no
        // section open.
        if (currentFragment == null || currentFragment != fragment) {
            if (currentContainer != null) {
                currentContainer.setVisibility(View.GONE);
            }
            currentContainer = container;
            currentFragment = fragment;
            currentFragment.setEnabled(false);
            currentContainer.setVisibility(View.VISIBLE);
        } else {
            if (currentContainer != null) {
                currentContainer.setVisibility(View.GONE);
            }
            currentFragment = null;
            currentContainer = null;
        }

    }


    private void loadPregnancyRecord() {
        // Without a logged-in user nothing is fetched, and the section fragments stay null.
        UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        if (profile == null) {
            return;
        }
        // Each fetch builds its own MatronApiService. ProgressRequestCallback receives this
        // activity, and only onSuccess is overridden here.
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(LookAndModifyPregnancyIngRecordActivity.this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                pregnancyRecord = (ArchiveInfo) baseBean.getInfo();
                // All four fragments get the same record object; only the info fragment gets
                // isFirst true. Each call hides every other fragment already in the manager and
                // shows its own.
                infoFragment = (PregnancyRecordInfoFragment) toogleFragment(PregnancyRecordInfoFragment.class, R.id.fl_info, true, pregnancyRecord, true);
                bodyFragment = (PregnancyRecordBodyFragment) toogleFragment(PregnancyRecordBodyFragment.class, R.id.fl_body, true, pregnancyRecord, false);
                addressFragment = (PregnancyRecordAddressFragment) toogleFragment(PregnancyRecordAddressFragment.class, R.id.fl_address, true, pregnancyRecord, false);
                archivesFragment = (PregnancyRecordArchivesFragment) toogleFragment(PregnancyRecordArchivesFragment.class, R.id.fl_archives, true, pregnancyRecord, false);

                // The info section starts open, which matches the tracker state setFragment would
                // set, so tapping its title next collapses it.
                currentFragment = infoFragment;
                currentContainer = flInfo;
                flInfo.setVisibility(View.VISIBLE);
                tvTime.setText("建档时间：" + pregnancyRecord.getIaCreateTimeFormatter());


            }
        });
        // The request carries the logged-in user's id and the pregnancyId taken from the Intent.
        apiService.getPregnancyRecord(profile.getId(), pregnancyId);

    }


    private void releaseResources() {
        // With no logged-in user the save is dropped silently and the screen stays in edit mode.
        UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        if (profile == null) {
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(LookAndModifyPregnancyIngRecordActivity.this) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                ToastUtils.showShortToast(context, "编辑成功");
                // Read-only mode comes back only here, after the server accepts the save; the open
                // fragment is disabled again if one is still set.
                mode = MODE_VIEW;
                editButton.setText("编辑");
                if (currentFragment != null) {
                    currentFragment.setEnabled(false);
                }
            }
        });
        // The whole pregnancyRecord is sent, together with its own IaId and a true flag.
        apiService.saveAndMofityPregnancyRecord(profile.getId(), pregnancyRecord, true, pregnancyRecord.getIaId());

    }


    /**
     * Uses the class name as the fragment tag, so each fragment class has at most one instance in
     * this activity's FragmentManager, and a second call returns the existing one.
     */
    public Fragment toogleFragment(Class<? extends Fragment> clazz, int resid, boolean isHide, ArchiveInfo pregnancyRecord, boolean isFirst) {
        Fragment result = null;
        FragmentManager manager = getSupportFragmentManager();
        String tag = clazz.getName();
        FragmentTransaction transaction = manager.beginTransaction();
        // An existing fragment with this tag is reused unchanged; the new record and isFirst are
        // not passed to it.
        result = manager.findFragmentByTag(tag);
        if (result == null) {
            try {
                // Needs a public no-argument constructor. If creation fails, the exception is
                // swallowed and result stays null.
                result = clazz.newInstance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", pregnancyRecord);
                bundle.putBoolean("isFirst", isFirst);
                result.setArguments(bundle);
                // isHide true replaces whatever the container holds; false adds alongside it.
                if (isHide) {
                    transaction.replace(resid, result, tag);
                } else {
                    transaction.add(resid, result, tag);
                }
            } catch (Exception e) {
            }
        }

        // Every other fragment in the manager is hidden, not just those in resid, so one call
        // affects the other sections' containers too.
        List<Fragment> fgList = manager.getFragments();
        if (fgList != null) {
            for (Fragment tmp : fgList) {
                if (tmp != null && !tmp.equals(result)) {
                    transaction.hide(tmp);
                }
            }
        }
        // The transaction is committed asynchronously with commit(), not commitNow(), so the
        // changes apply after this method returns.
        transaction.show(result);
        transaction.commit();
        return result;
    }
}
