/*
 * Collects the start date of the last period, the period length and the cycle length, then opens
 * CaluctationResultActivity with them. The date comes from a year-month-day picker limited to
 * roughly the last two months. The button checks the two numeric fields against fixed ranges
 * before the date, and stops at the first failure. Every value is passed on as the string that was
 * entered or shown.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 排卵期计算
 */

public class OvulationCalculatorFragment extends BaseFragment {
    @BindView(R.id.et_start_data)
    TextView etStartData;
    @BindView(R.id.btn_calculation)
    Button btnCalculation;
    @BindView(R.id.et_menstrual_duration)
    EditText etMenstrualDuration;
    @BindView(R.id.et_menstrual_cycle_days)
    EditText etMenstrualCycleDays;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ovulation_calculator);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mContext=getContext();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * One ButterKnife click handler serves both the date field and the calculate button, switching
     * on the view id.
     */
    @OnClick({R.id.et_start_data,R.id.btn_calculation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_start_data:
                Calendar selectedDate = Calendar.getInstance();
                // Range start is two calendar months before today; Calendar rolls negative months
                // back, so in January the range starts in November of the previous year.
                selectedDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH) - 2);
                // Range end is the current moment, so future dates cannot be picked.
                Calendar calendar = Calendar.getInstance();
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        etStartData.setText(TimeUtil.transTimeStamp(date.getTime(), "yyyy-MM-dd"));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setContentSize(20)
                        .setDividerColor(0xffD6D6D6)
                        .setBgColor(0xffEBEBEB)
                        .isCyclic(false)
                        .setTitleBgColor(0xFFFFFFFF)
                        .setTitleColor(0xffcccccc)
                        .setCancelColor(0xff353535)
                        .setRangDate(selectedDate, calendar)
                        .setSubmitColor(0xff353535)
                        .build();
                Calendar hour = Calendar.getInstance();
                // The picker opens on today's date.
                pvTime.setDate(hour);
                pvTime.show();
                break;
            case R.id.btn_calculation:
                // Period length must be 1 to 17 days; an empty or out-of-range value gets an
                // inline error and focus, and no result screen opens.
                String days = etMenstrualDuration.getText().toString().trim();
                if (isNullString(days)){
                    etMenstrualDuration.requestFocus();
                    etMenstrualDuration.setError("请输入月经持续天数");
                    break;
                }else {
                    if (Integer.parseInt(days) <= 0 || Integer.parseInt(days) > 17) {
                        etMenstrualDuration.requestFocus();
                        etMenstrualDuration.setError("月经持续天数为 1-17");
                        break;
                    }
                }
                String cycleDays = etMenstrualCycleDays.getText().toString().trim();
                if (isNullString(cycleDays)){
                    etMenstrualCycleDays.requestFocus();
                    etMenstrualCycleDays.setError("请输入月经周期天数");
                    break;
                }else {
                    // Cycle length must be 20 to 43 days, checked only after the period length has
                    // passed.
                    if (Integer.parseInt(cycleDays) < 20 || Integer.parseInt(cycleDays) > 43) {
                        etMenstrualCycleDays.requestFocus();
                        etMenstrualCycleDays.setError("月经周期天数为20-43");
                        break;
                    }
                }
                String startData = etStartData.getText().toString().trim();
                // The date is shown in a TextView filled by the picker, so a missing date is
                // reported with a toast rather than a field error.
                if (isNullString(startData)){
                    ToastUtils.showShortToast(mContext,"请选择月经开始时间");
                    break;
                }
                // Extras keep the raw strings; startDate is in yyyy-MM-dd form as written by the
                // picker callback.
                Intent intent = new Intent(getContext(), CaluctationResultActivity.class);
                intent.putExtra("days",days);
                intent.putExtra("cycleDays",cycleDays);
                intent.putExtra("startDate",startData);
                startActivity(intent);
                break;
        }
    }
}
