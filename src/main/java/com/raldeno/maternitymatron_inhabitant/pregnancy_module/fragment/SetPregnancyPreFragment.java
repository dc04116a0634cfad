/*
 * Collects the inputs for the pregnancy-preparation state (usual period length, interval between
 * the last two periods, and last period start date) through pickers. It shows the fertile window
 * that PregnancyCalculator derives from them, and it submits them to the server. initViews fills
 * the picker lists and, when the host AddAndModifyPregnancyStatusActivity is not in add mode,
 * takes its preStatus and refills the views. Clicks go through onViewClicked, where both
 * calculating and viewing results first pass validateInput. commit picks an update, change or add
 * request from the host's mode and the existing record's visFlag; on success it may broadcast the
 * new state and then leaves the screen.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constant.PregnancyStatusReceiver;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.PregnancyCalculator;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.MenstruationInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.CaluctationResultActivity;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 设置备孕状态的基础信息
 */
public class SetPregnancyPreFragment extends BasePregnancyStatusFragment {
    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.ll_day_count)
    LinearLayout llDayCount;
    @BindView(R.id.tv_day_time)
    TextView tvDayTime;
    @BindView(R.id.ll_day_time)
    LinearLayout llDayTime;
    @BindView(R.id.tv_start_day_time)
    TextView tvStartDayTime;
    @BindView(R.id.ll_start_day_time)
    LinearLayout llStartDayTime;
    @BindView(R.id.btn_calculation)
    Button btnCalculation;
    @BindView(R.id.tv_result_day_time)
    TextView tvResultDayTime;
    @BindView(R.id.ll_result_day_time)
    LinearLayout llResultDayTime;
    @BindView(R.id.btn_look_result)
    Button btnLookResult;
    /**
     * The record being edited. It stays null in add mode or under another host, and commit reads
     * null as "create a new record".
     */
    private InoculationUserInfo pregnancyStatus;
    /**
     * Holds "1" to "17", filled in initViews, so the picker's first-column index maps straight to
     * an entry.
     */
    private ArrayList<String> dayCountOptions=new ArrayList<String>();
    /**
     * Holds "20" to "43", filled in initViews, so the picker index maps straight to an entry;
     * index 0 gives "20".
     */
    private ArrayList<String> dayTimeOptions=new ArrayList<String>();
    //工具类
    private PregnancyCalculator calculator=new PregnancyCalculator();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is handed to the base class before delegating to its onCreate.
        super.setContentView(R.layout.fragment_set_pregnancy_pre);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The bound is exclusive, so this adds 17 entries, 1 through 17.
        for(int i=1;i<18;i++){
            dayCountOptions.add(""+i);
        }
        // The bound is exclusive, so this adds 24 entries, 20 through 43.
        for(int i=20;i<44;i++){
            dayTimeOptions.add(""+i);
        }
        FragmentActivity activity=getActivity();
        // Fields are pre-filled only when editing. In add mode pregnancyStatus stays null, which
        // later sends commit down the add path.
        if(activity instanceof AddAndModifyPregnancyStatusActivity){
            if(!((AddAndModifyPregnancyStatusActivity) activity).addMode){
                pregnancyStatus=((AddAndModifyPregnancyStatusActivity) activity).preStatus;
                refreshResultViews();
            }
        }
    }

    /**
     * 如果有数据的话刷新界面
     */
    private void refreshResultViews(){
        if(pregnancyStatus!=null){
            // Only a record already in the preparation state fills the fields. For other states
            // the fields stay empty, but pregnancyStatus is still kept, so commit will send a
            // change request.
            if("GRAVIDA_PREPARE".equals(pregnancyStatus.getVisFlag())){
                MenstruationInfo info=pregnancyStatus.getInoculationUserReadyDTO();
                if(info!=null){
                    tvDayCount.setText(info.getUirMenstruationDay());
                    tvDayTime.setText(info.getUirMenstruationInterval());
                    tvStartDayTime.setText(info.getUirLastMenstruationTime());
                    // getCalculateString reads the text views, so it must run after the three
                    // setText calls above.
                    String resultString=getCalculateString();
                    tvResultDayTime.setText(resultString);
                    btnCalculation.setText("重新计算");
                }else{
                    btnCalculation.setText("计算一下");
                }
            }
        }
    }
    @Override
    protected void initListeners() {

    }
    @OnClick({R.id.btn_calculation, R.id.ll_day_count, R.id.ll_day_time, R.id.ll_start_day_time,  R.id.btn_look_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calculation:
                // The result is recomputed only when all three fields are filled; otherwise
                // validateInput has already shown a toast.
                if(validateInput()){
                    btnCalculation.setText("重新计算");
                    String resultString=getCalculateString();
                    tvResultDayTime.setText(resultString);
                }
                break;
            case R.id.ll_day_count:
                // The selected index options1 indexes dayCountOptions directly, so index 4 sets
                // "5". Only the first column is cyclic.
                OptionsPickerView pvOptionsDayCount = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View v) {
                        tvDayCount.setText(dayCountOptions.get(options1));
                    }
                })
                        .setCyclic(true, false, false)
                        .build();
                pvOptionsDayCount.setPicker(dayCountOptions);
                pvOptionsDayCount.show();
                break;
            case R.id.ll_day_time:
                // The selected index options1 indexes dayTimeOptions directly, so index 0 sets
                // "20".
                OptionsPickerView pvOptionsDayTime = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View v) {
                        tvDayTime.setText(dayTimeOptions.get(options1));
                    }
                })
                        .setCyclic(true, false, false)
                        .build();
                pvOptionsDayTime.setPicker(dayTimeOptions);
                pvOptionsDayTime.show();
                break;
            case R.id.ll_start_day_time:
                // The selectable range runs from two months back to now. The lenient Calendar
                // rolls a negative month into the previous year, so January (0) minus 2 becomes
                // November of last year.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.set(Calendar.MONTH, startCalendar.get(Calendar.MONTH)-2);
                Calendar endCalendar = Calendar.getInstance();
                TimePickerView pvCustomTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvStartDayTime.setText(TimeUtil.transTimeStamp(date.getTime(),"yyyy-MM-dd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setContentTextSize(20)
                        .setDividerColor(0xffd6d6d6)
                        .setBgColor(0xffebebeb)
                        .isCyclic(false)
                        .setTitleBgColor(Color.WHITE)
                        .setTitleColor(0xffcccccc)
                        .setCancelColor(0xff353535)
                        .setRangDate(startCalendar, endCalendar)
                        .setSubmitColor(0xff353535).build();
                // The initial selection defaults to today. It is replaced by the current text only
                // if that text parses as yyyy-MM-dd; an unparseable text leaves today.
                Calendar timeSel=Calendar.getInstance();
                String startDateStr=tvStartDayTime.getText().toString().trim();
                if(!TextUtils.isEmpty(startDateStr)){
                    Date startDate= TimeUtil.transTimeFromString(startDateStr,"yyyy-MM-dd");
                    if(startDate!=null){
                        timeSel.setTime(startDate);
                    }
                }
                pvCustomTime.setDate(timeSel);
                pvCustomTime.show();
                break;
            case R.id.btn_look_result:
                // The result screen gets the three trimmed strings as the extras "days",
                // "cycleDays" and "startDate".
                if(validateInput()){
                    Intent intent=new Intent(getContext(), CaluctationResultActivity.class);
                    String days=tvDayCount.getText().toString().trim();
                    intent.putExtra("days",days);
                    String cycleDays=tvDayTime.getText().toString().trim();
                    intent.putExtra("cycleDays",cycleDays);
                    String startDate=tvStartDayTime.getText().toString().trim();
                    intent.putExtra("startDate",startDate);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 获取到计算结果
     */
    public String getCalculateString(){
        // The calculator takes the three trimmed texts and returns fertileStart and fertileEnd
        // calendars. Only their month and day are used, and the year is dropped.
        PregnancyCalculator.CycleDates dates=calculator.calculator(tvDayCount.getText().toString().trim()
                ,tvDayTime.getText().toString().trim(),tvStartDayTime.getText().toString().trim());
        //获取到月和日-------------------------------------------
        Calendar fStartCal=dates.fertileStart;
        // Calendar.MONTH is zero-based, so +1 turns index 0 into month 1.
        int fertileStartMonth=fStartCal.get(Calendar.MONTH)+1;
        int fertileStartDay=fStartCal.get(Calendar.DAY_OF_MONTH);
        //获取到月和日
        Calendar fEndCal=dates.fertileEnd;
        int fertileEndMonth=fEndCal.get(Calendar.MONTH)+1;
        int fertileEndDay=fEndCal.get(Calendar.DAY_OF_MONTH);
        // Numbers are not zero-padded, giving text of the form "3月5日-3月14日".
        return String.format("%1$d月%2$d日-%3$d月%4$d日",fertileStartMonth,fertileStartDay,fertileEndMonth,fertileEndDay);
    }

    /**
     * 校验输入
     */
    private boolean validateInput(){
        // Checks run in field order and stop at the first empty one, so at most one toast is
        // shown.
        boolean result=true;
        String selDayStr=tvDayCount.getText().toString().trim();
        if(isNullString(selDayStr)){
            result=false;
            ToastUtils.showShortToast(getContext(),"请选择一般经期持续天数");
        }else if(isNullString(tvDayTime.getText().toString().trim())){
            result=false;
            ToastUtils.showShortToast(getContext(),"请选择近两次月经间隔天数");
        }else if(isNullString(tvStartDayTime.getText().toString().trim())){
            result=false;
            ToastUtils.showShortToast(getContext(),"请选择末次月经开始时间");
        }
        return result;
    }

    @Override
    public void commit(String token) {
        // Nothing is sent when no user is logged in. Failed validation also sends nothing, apart
        // from its toast.
        final UserProfile user= MaternityMatronApplicationLike.getInstance().getUser();
        if(user!=null){
            if(validateInput()){
                final MatronApiService apiService=new MatronApiService(getContext());
                // This one callback handles whichever of the update, change or add requests is
                // sent below.
                apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this){
                    @Override
                    public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
                        FragmentActivity activity=getActivity();
                        if(activity instanceof AddAndModifyPregnancyStatusActivity){
                            // The broadcast goes out only when editing an existing record or when
                            // the host's nullStatusFlag is set. A plain add without that flag just
                            // closes the screen.
                            if(!((AddAndModifyPregnancyStatusActivity) activity).addMode||((AddAndModifyPregnancyStatusActivity) activity).nullStatusFlag){
                                //------------------发送广播-------------------------------
                                Intent intent=new Intent(PregnancyStatusReceiver.action);
                                intent.putExtra("pregnancyStatus", "GRAVIDA_PREPARE");
                                // A null record means a new one was created. Its id comes from the
                                // response info, cast to String, and it is marked as the selected
                                // status.
                                if(pregnancyStatus==null){//表示是新添加的
                                    intent.putExtra("pregnancyId",(String)baseBean.getInfo());
                                    intent.putExtra("isModifySelStatus",true);
                                }else{
                                    // A record that was already in preparation keeps its own id.
                                    // Otherwise the id returned by the server is used.
                                    intent.putExtra("pregnancyId", "GRAVIDA_PREPARE".equals(pregnancyStatus.getVisFlag())?pregnancyStatus.getUiiId()
                                            :(String)baseBean.getInfo());
                                    //判断现在选择的是否就是当前选择的孕期状态
                                    String selId=PreferencesHelper.get(activity,"pregnancySelStatusId");
                                    if(isNullString(selId)){
                                        intent.putExtra("isModifySelStatus",false);
                                    }else{
                                        intent.putExtra("isModifySelStatus",pregnancyStatus.getUiiId().equals(selId));
                                    }
                                }
                                getActivity().sendBroadcast(intent);
                                // With nullStatusFlag set, the server's new id is also stored as
                                // the selected status.
                                if(((AddAndModifyPregnancyStatusActivity) activity).nullStatusFlag){
                                    CommonUtils.saveSelPregnancyStatus(getContext(), "GRAVIDA_PREPARE", (String) baseBean.getInfo());
                                }
                            }
                        }
                        // Every success ends by leaving the screen, whether or not a broadcast was
                        // sent.
                        getActivity().onBackPressed();
                    }

                    @Override
                    public void onFailed(ApiService service, Request request,final BaseBean baseBean, int netWorkstatus) {
                        // These two error flags report an existing conflicting state. The response
                        // info holds that record's id, which getDetail opens if the user picks the
                        // left button.
                        if("INOCULATION_STATE_PREGNANT_PREPARE".equals(baseBean.getErrorFlag())||"INOCULATION_STATE_GRAVIDA_PREGNANT_MAX".equals(baseBean.getErrorFlag())){//说明已经有怀孕的信息了
                            final Object info=baseBean.getInfo();
                            // With a null info, nothing is shown and the default failure handling
                            // is also skipped.
                            if(info!=null){
                                StringBuilder sething=new StringBuilder();
                                sething.append("您已有“");
                                if("INOCULATION_STATE_PREGNANT_PREPARE".equals(baseBean.getErrorFlag())){
                                    sething.append("怀孕中");
                                }else{
                                    sething.append("备孕中");
                                }
                                sething.append("“状态");
                                final ConfirmDialog confirmDialog=ConfirmDialog.newInstance(sething,"去查看",
                                        "取消",ConfirmDialog.STYLE_PLAIN);
                                confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void leftClick(View v) {
                                        confirmDialog.dismiss();
                                        getDetail((String)info);
                                    }

                                    @Override
                                    public void rightClick(View v) {
                                        confirmDialog.dismiss();
                                    }
                                    }
                                );
                                confirmDialog.show(getChildFragmentManager(),"dialogFragment");
                            }
                        }else{
                            // All other failures fall back to the inherited
                            // ProgressRequestCallback handling.
                            super.onFailed(service, request, baseBean,netWorkstatus);
                        }
                    }
                });
                // Editing an existing record sends an update (when it is already in preparation)
                // or a change; every other case sends an add request with the current fields and
                // result text.
                FragmentActivity activity=getActivity();
                if(activity instanceof AddAndModifyPregnancyStatusActivity&&!((AddAndModifyPregnancyStatusActivity) activity).addMode&&pregnancyStatus!=null){
                    //判断是备孕还是其他状态
                    if("GRAVIDA_PREPARE".equals(pregnancyStatus.getVisFlag())){
                        //说明已经有信息了
                        //修改备孕信息
                        apiService.updatePregnancyStatusForPrepare(pregnancyStatus.getUiiId(),user.getId(),
                                pregnancyStatus.getInoculationUserReadyDTO()!=null?pregnancyStatus.getInoculationUserReadyDTO().getUirId():null
                                ,tvDayCount.getText().toString().trim(),tvDayTime.getText().toString().trim()
                                ,tvStartDayTime.getText().toString().trim(),getCalculateString());
                    }else{
                        // Replacing a pregnant-state record clears its data, so the change request
                        // is sent only after the user confirms with the left button.
                        if("GRAVIDA_PREGNANT".equals(pregnancyStatus.getVisFlag())){
                            //需要将已经怀孕的数据清除掉
                            final ConfirmDialog confirmDialog=ConfirmDialog.newInstance("替换为孕期状态，原状态数据会清空？","确定"
                                    ,"取消",ConfirmDialog.STYLE_PLAIN);
                            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void leftClick(View v) {
                                    // The field texts are read when the button is clicked, not
                                    // when the dialog was built.
                                    apiService.changePregnancyStatusForPrepare(user.getId(),pregnancyStatus.getUiiId(),
                                            pregnancyStatus.getVisFlag(),tvDayCount.getText().toString().trim(),tvDayTime.getText().toString().trim()
                                            ,tvStartDayTime.getText().toString().trim(),getCalculateString());
                                    confirmDialog.dismiss();
                                }

                                @Override
                                public void rightClick(View v) {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.show(getChildFragmentManager(),"ClassHomeDialogFragment");
                        }else{
                            // Other states are changed to preparation without asking for
                            // confirmation.
                            apiService.changePregnancyStatusForPrepare(user.getId(),pregnancyStatus.getUiiId(),
                                    pregnancyStatus.getVisFlag(),tvDayCount.getText().toString().trim(),tvDayTime.getText().toString().trim()
                                    ,tvStartDayTime.getText().toString().trim(),getCalculateString());
                        }

                    }
                }else{
                    //添加备孕信息
                    apiService.addPregnancyStatusForPrepare(user.getId(),tvDayCount.getText().toString().trim()
                            ,tvDayTime.getText().toString().trim(),tvStartDayTime.getText().toString().trim()
                            ,getCalculateString());
                }
            }
        }
    }
}
