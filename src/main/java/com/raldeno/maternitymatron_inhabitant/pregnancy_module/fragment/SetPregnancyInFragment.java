/*
 * Lets the user pick an expected delivery date for a "pregnant" status (GRAVIDA_PREGNANT) and
 * submit it. When the host AddAndModifyPregnancyStatusActivity is in edit mode, initViews copies
 * its preStatus into userPregnancy and prefills the date if that record is already pregnant.
 * Tapping the date view opens a date-only picker limited to today through
 * ModuleConstants.PREGNANCY_DAYS days ahead. commit reads the date text and sends one of three
 * requests: change another status to pregnant, update an existing pregnant record, or add a new
 * one. On success it may broadcast PregnancyStatusReceiver.action and then goes back; two conflict
 * error flags instead open a dialog that can show the existing record through getDetail.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constant.PregnancyStatusReceiver;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.IupInfo;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constants.ModuleConstants;

/**
 * 设置孕产中界面
 */
public class SetPregnancyInFragment extends BasePregnancyStatusFragment {

    /**
     * This view both shows the chosen date and is the only source commit reads it from, so empty
     * text means no date was picked.
     */
    @BindView(R.id.tv_calender)
    TextView tvCalender;
    /**
     * Set only in edit mode from the host's preStatus and stays null when adding; commit and
     * onSuccess use that null to tell adding from editing.
     */
    private InoculationUserInfo userPregnancy; // 用户备孕/怀孕状态信息
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_set_pregnancy_in);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The previous status is loaded only when the host is AddAndModifyPregnancyStatusActivity
        // and not in add mode; in every other case the date field starts empty.
        FragmentActivity activity = getActivity();
        if (activity instanceof AddAndModifyPregnancyStatusActivity){
            if (!((AddAndModifyPregnancyStatusActivity)activity).addMode){
                userPregnancy = ((AddAndModifyPregnancyStatusActivity) activity).preStatus;
                initialize();
            }

        }

    }

    /**
     * The date is prefilled only when the existing status is already GRAVIDA_PREGNANT and carries
     * its pregnancy DTO; a record with another status leaves the field empty, so the user must
     * pick a date.
     */
    private void initialize(){
        if (userPregnancy != null && ("GRAVIDA_PREGNANT".equals(userPregnancy.getVisFlag()))){
            IupInfo iup = userPregnancy.getInoculationUserPregnancyDTO();
            if (iup != null){
                // 有预产期， 显示预产期。
                tvCalender.setText(iup.getIupChildBirth());
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.tv_calender)
    public void onViewClicked() {
        // The picker's range runs from now to now plus PREGNANCY_DAYS days, so past dates cannot
        // be chosen.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        endDate.add(Calendar.DAY_OF_YEAR, ModuleConstants.PREGNANCY_DAYS);
        // 时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Formats the pick as yyyy-MM-dd, the first pattern tried when the picker is
                // reopened.
                String selTimeStr = DateUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");
                tvCalender.setText(selTimeStr);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(20)
                .setDividerColor(0xffd6d6d6)
                .setBgColor(0xffebebeb)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(0xffcccccc)
                .setCancelColor(0xff353535)
                .setRangDate(startDate, endDate)
                .setSubmitColor(0xff353535)
                .build();
        // The picker opens on the current text: empty text gives today; otherwise yyyy-MM-dd is
        // tried first, then yyyy-MM-dd HH:mm:ss, so a prefilled value with a time part still
        // parses; if both fail, it falls back to today.
        Calendar c = Calendar.getInstance();
        String oldArrivalDate = tvCalender.getText().toString();
        Date d = null;
        if (isNullString(oldArrivalDate)){
            d = new Date();
        }else{
            d = DateUtils.transTimeFromString(oldArrivalDate, "yyyy-MM-dd");
            if (d == null)
                d = DateUtils.transTimeFromString(oldArrivalDate, "yyyy-MM-dd HH:mm:ss");
            if (d == null)
                d = new Date();
        }
        c.setTime(d);
        pvCustomTime.setDate(c);
        pvCustomTime.show();
    }
    /**
     * 提交操作
     */
    @Override
    public void commit(String visFlag) {
        // With no logged-in user, commit returns without a request or any message.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null)
            return;
        // Trimmed, so text holding only spaces counts as no date and shows the toast below.
        final String chDueTime = tvCalender.getText().toString().trim();
        if (!TextUtils.isEmpty(chDueTime)){

            MatronApiService apiService = new MatronApiService(getContext());
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this){
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean response){
                    FragmentActivity activity = SetPregnancyInFragment.this.getActivity();

                    if (activity instanceof AddAndModifyPregnancyStatusActivity){

                        // A broadcast is sent only when editing, or when adding while
                        // nullStatusFlag is set; other additions skip it but still go back.
                        if (!((AddAndModifyPregnancyStatusActivity)activity).addMode ||((AddAndModifyPregnancyStatusActivity)activity).nullStatusFlag){  // 编辑状态下抛广播  // 添加第一个状态时也发广播   保存刷新平台数据
                            Intent intent = new Intent(PregnancyStatusReceiver.action);
                            intent.putExtra("pregnancyStatus", "GRAVIDA_PREGNANT");
                            // In add mode the new record's id comes from the response info, and
                            // isModifySelStatus is always true.
                            if(userPregnancy == null){
                                intent.putExtra("pregnancyId", (String) response.getInfo());
                                intent.putExtra("isModifySelStatus", true);
                            }else{
                                // A record that was already pregnant keeps its own UiiId; a record
                                // switched from another status uses the id the server returns.
                                intent.putExtra("pregnancyId", ("GRAVIDA_PREGNANT".equals(userPregnancy.getVisFlag())) ?  userPregnancy.getUiiId(): (String) response.getInfo());

                                // 如果修改的状态是首页展示的状态，，此时要刷新首页数据
                                String pregnancyId = PreferencesHelper.get(context,"pregnancySelStatusId");
                                // True only when the stored pregnancySelStatusId is non-empty and
                                // equals this record's UiiId. Example: stored id matches the
                                // edited record, so the inner test is false and true is sent; an
                                // empty stored id gives false.
                                intent.putExtra("isModifySelStatus", !(isNullString(pregnancyId) || !userPregnancy.getUiiId().equals(pregnancyId)));
                            }
                            SetPregnancyInFragment.this.getActivity().sendBroadcast(intent);
                            // When nullStatusFlag is set, the new status and its returned id are
                            // also saved as the selected status.
                            if (((AddAndModifyPregnancyStatusActivity)activity).nullStatusFlag){
                                // 保存选择的状态
                                CommonUtils.saveSelPregnancyStatus(SetPregnancyInFragment.this.getContext(), "GRAVIDA_PREGNANT", (String)response.getInfo());
                            }
                        }
                    }

                    // Runs after every success, whether or not a broadcast was sent.
                    SetPregnancyInFragment.this.getActivity().onBackPressed();
                }
                @Override
                public void onFailed(ApiService service, Request request, BaseBean response, int status) {
                    // These two flags mean a conflicting status already exists and info holds its
                    // id, which is later passed to getDetail. If info is null, no dialog appears.
                    // Any other failure goes to the default ProgressRequestCallback handling.
                    if ("INOCULATION_STATE_PREGNANT_PREPARE".equals(response.getErrorFlag()) || "INOCULATION_STATE_GRAVIDA_PREGNANT_MAX".equals(response.getErrorFlag())){
                        final Object info = response.getInfo();
                        if (info != null){
                            StringBuilder sbl = new StringBuilder();
                            sbl.append("您已有“");
                            // The message names the conflicting status: the PREPARE flag gives
                            // "备孕中", and the MAX flag gives "怀孕中".
                            if ("INOCULATION_STATE_PREGNANT_PREPARE".equals(response.getErrorFlag())){
                                sbl.append("备孕中");
                            }else{
                                sbl.append("怀孕中");
                            }
                            sbl.append("“状态");

                            // The left button ("去查看") closes the dialog and opens the conflicting
                            // record; the right one only closes it.
                            final ConfirmDialog myDialogFragment = ConfirmDialog.newInstance(sbl, "去查看", "取消", ConfirmDialog.STYLE_PLAIN);
                            myDialogFragment.setListener(new ConfirmDialog.ConfirmDialogListener() {

                                @Override
                                public void leftClick(View v) {
                                    myDialogFragment.dismiss();
                                    SetPregnancyInFragment.this.getDetail((String)info);
                                }

                                @Override
                                public void rightClick(View v) {
                                    myDialogFragment.dismiss();
                                }
                            });
                            myDialogFragment.show(SetPregnancyInFragment.this.getChildFragmentManager(),"dialogFragment");
                        }
                    }else{
                        super.onFailed(service, request, response, status);
                    }
                }
            });

            // Edit mode with a loaded record whose status is not pregnant uses the change call,
            // which is given the old flag. A record that is already pregnant uses the update call.
            // Add mode, or a missing userPregnancy, falls through to add.
            FragmentActivity activity = getActivity();
            if (activity instanceof AddAndModifyPregnancyStatusActivity && !((AddAndModifyPregnancyStatusActivity) activity).addMode && userPregnancy != null){ // 编辑状态下修改
                if (!"GRAVIDA_PREGNANT".equals(userPregnancy.getVisFlag())){  // 原状态非怀孕中，修改为怀孕中
                    apiService.changePregnancyStatusForIng(user.getId(), userPregnancy.getUiiId(), userPregnancy.getVisFlag(), chDueTime);
                }else{

                    IupInfo iupDTO = userPregnancy.getInoculationUserPregnancyDTO();

                    // The record is identified by both its UiiId and the pregnancy DTO's iupId.
                    apiService.updatePregnancyStatusForIng(userPregnancy.getUiiId(), user.getId(), iupDTO.getIupId(), chDueTime);
                }

            }else{// 添加状态，， 此时status为 GRAVIDA_PREGNANT
                apiService.addPregnancyStatusForIng(user.getId(), chDueTime);
            }
        }else{
            // An empty date blocks submission and shows a long toast asking the user to choose the
            // due date.
            ToastUtils.showLongToast(getContext(), "请选择预产期");
        }
    }

}
