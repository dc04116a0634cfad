/*
 * Collects the period length, the cycle length and the start date of the last period, checks them,
 * and passes them as string extras to CaluctationResultActivity. The date field and the calculate
 * button both route to onViewClicked, which switches on the view id. The date field opens a
 * year-month-day picker that writes the chosen date back as text. The button validates the three
 * inputs in order and stops at the first bad one.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.CaluctationResultActivity;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 排卵期计算器
 */
public class OvulationCalculatorFragment extends BaseFragment {
    private Context context;
    @BindView(R.id.et_menstrual_duration)
    EditText etMenstrualDuration;
    @BindView(R.id.et_menstrual_cycle_days)
    EditText etMenstrualCycleDays;
    @BindView(R.id.et_start_data)
    TextView etStartData;
    @BindView(R.id.btn_calculation)
    Button btnCalculation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ovulation_calculator);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The context is cached here for the picker and the toast in onViewClicked.
        context = getContext();
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.et_start_data, R.id.btn_calculation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_start_data:
                Calendar start = Calendar.getInstance();
                // The picker range starts two months before today. Calendar is lenient by default,
                // so in January MONTH becomes -2 and rolls back to November of the previous year.
                start.set(Calendar.MONTH, start.get(Calendar.MONTH) - 2);
                Calendar end = Calendar.getInstance();
                TimePickerView pvTime = new TimePickerBuilder(
                        context,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                etStartData.setText(TimeUtil.transTimeStamp(
                                        date.getTime(), "yyyy-MM-dd"));
                            }
                        })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setContentTextSize(20)
                        .setDividerColor(0xffd6d6d6)
                        .setBgColor(0xffebebeb)
                        .isCyclic(false)
                        .setTitleBgColor(0xffffffff)
                        .setTitleColor(0xffcccccc)
                        .setCancelColor(0xff353535)
                        .setRangDate(start, end)
                        .setSubmitColor(0xff353535).build();
                // The picker opens on today, which is also the upper end of the allowed range.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.btn_calculation:
                String days = etMenstrualDuration.getText().toString().trim();
                if (isNullString(days)) {
                    //月经持续天数不能为空
                    etMenstrualDuration.requestFocus();
                    etMenstrualDuration.setError("请输入月经持续天数");
                    return;
                }
                // The duration must be 1 to 17 inclusive: 5 passes, while 0 and 18 are rejected
                // with an error on the field.
                if (!(Integer.parseInt(days) > 0 && Integer.parseInt(days) <= 17)) {
                    etMenstrualDuration.requestFocus();
                    etMenstrualDuration.setError("月经持续天数为 1-17");
                    return;
                }
                String cycleDays = etMenstrualCycleDays.getText().toString().trim();
                if (isNullString(cycleDays)) {
                    //月经周期天数不能为空
                    etMenstrualCycleDays.requestFocus();
                    etMenstrualCycleDays.setError("请输入月经周期天数");
                    return;
                }

                // The cycle length must be 20 to 43 inclusive; for example, 28 passes and 45 is
                // rejected.
                if (!(Integer.parseInt(cycleDays) >= 20 && Integer.parseInt(cycleDays) <= 43)) {
                    etMenstrualCycleDays.requestFocus();
                    etMenstrualCycleDays.setError("月经周期天数为20-43");
                    return;
                }
                String startDate = etStartData.getText().toString().trim();
                // The start date is a TextView filled only by the picker, so a missing date is
                // reported by a toast instead of a field error.
                if (isNullString(startDate)) {
                    //月经开始日期不能为空
                    ToastUtils.showShortToast(context, "请选择月经开始时间");
                    return;
                }
                //跳转结果页面
                Intent intent = new Intent(getContext(), CaluctationResultActivity.class);
                // The values are sent as the trimmed strings, not as the numbers parsed above.
                intent.putExtra("days", days);
                intent.putExtra("cycleDays", cycleDays);
                intent.putExtra("startDate", startDate);
                startActivity(intent);
                break;

        }
    }
}
