/*
 * Lets the user pick a birthday and keeps it both as a yyyy-MM-dd string and as a Date. initViews
 * seeds both from the host ModifyMyInfoActivity's userInfo. A tap on the text field opens a
 * date-only wheel picker, preset to the current birthday and bounded from a fixed early date to
 * now. A selection updates both values and the shown text.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.ModifyMyInfoActivity;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.cyrevo.framework.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class SetInfoBirthdayFragment extends BaseFragment {
    @BindView(R.id.et_info_name)
    TextView etInfoName;
    public Date selectedDate;
    /**
     * Also the picker's starting date; it keeps its initial value when the profile is null.
     */
    private String birthday="2010-09-01";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_set_info_birthday);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The host must be ModifyMyInfoActivity, otherwise the cast throws ClassCastException.
        UserProfile profile=((ModifyMyInfoActivity)getActivity()).userInfo;
        if(profile!=null){
            String bir=profile.getBirthday();
            // With no saved birthday, both values default to the current time, but the field stays
            // blank until the user picks.
            if(isNullString(bir)){
                String time=TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                birthday=TimeUtil.TransTime(time,"yyyy-MM-dd");
                selectedDate=DateUtils.transTimeFromString(time,"yyyy-MM-dd HH:mm:ss");
                etInfoName.setText("");
            }else{
                birthday = TimeUtil.TransTime(bir, "yyyy-MM-dd");
                etInfoName.setText(birthday);
                // selectedDate is parsed with the full date-time pattern, while birthday keeps
                // only the date part for display.
                selectedDate=DateUtils.transTimeFromString(bir,"yyyy-MM-dd HH:mm:ss");
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.et_info_name)
    public void onClick() {
        Date d0=DateUtils.transTimeFromString("1920-01-01","yyyy-MM-dd");
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(d0);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the current moment, so dates after today cannot be chosen.
        endDate.setTime(new Date(System.currentTimeMillis()));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate = date;
                birthday = DateUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");
                etInfoName.setText(birthday);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(20)
                .setDividerColor(0xffD6D6D6).setBgColor(0xffEBEBEB)
                .isCyclic(true)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(0xffCCCCCC)
                .setCancelColor(0xFF353535)
                .setRangDate(startDate, endDate)
                .setSubmitColor(0xFF353535)
                .build();

        Calendar cld=Calendar.getInstance();
        // The picker opens on the birthday string, so after a pick the next tap starts on that
        // date.
        Date d=DateUtils.transTimeFromString(birthday,"yyyy-MM-dd");
        cld.setTime(d);
        pvTime.setDate(cld);
        pvTime.show();
    }
}
