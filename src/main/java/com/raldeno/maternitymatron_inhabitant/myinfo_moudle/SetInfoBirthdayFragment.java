/*
 * Lets the user pick a birthday on a year-month-day wheel. initViews seeds the date from the
 * hosting ModifyMyInfoActivity's info. Tapping the text view opens a picker limited to 1920-01-01
 * through the current moment. timeDate and dateTime hold the same choice as a Date and as a
 * "yyyy-MM-dd" string. The picker reads dateTime to preselect its wheels and writes both fields
 * when a date is confirmed.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserBean;
import com.raldeno.maternitymatron_inhabitant.utils.TimesUtils;
import com.cyrevo.framework.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public class SetInfoBirthdayFragment extends BaseFragment {
    @BindView(R.id.et_info_name)
    TextView etInfoName;
    public Date timeDate;
    /**
     * Initial wheel position when initViews never overwrites it, which happens when the host
     * activity has no info.
     */
    private String dateTime = "2010-09-01";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_set_info_birthday);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The cast requires the host to be ModifyMyInfoActivity; any other host throws
        // ClassCastException here.
        UserBean info = ((ModifyMyInfoActivity) getActivity()).info;
        if (info != null) {
            String birthday = info.getBirthday();
            // With no stored birthday, both fields fall back to the current time so the picker
            // opens on today, but the text stays empty so nothing looks chosen.
            if (isNullString(birthday)) {
                birthday = TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                dateTime = TimeUtil.TransTime(birthday, "yyyy-MM-dd");
                timeDate = TimesUtils.transTimeFromString(birthday, "yyyy-MM-dd HH:mm:ss");
                etInfoName.setText("");
            } else {
                // The stored birthday is expected in "yyyy-MM-dd HH:mm:ss"; only its date part is
                // shown and used to preselect the picker.
                dateTime = TimeUtil.TransTime(birthday, "yyyy-MM-dd");
                etInfoName.setText(dateTime);
                timeDate = TimesUtils.transTimeFromString(birthday, "yyyy-MM-dd HH:mm:ss");
            }
        }
    }

    @Override
    protected void initListeners() {

    }


    @OnClick(R.id
            .et_info_name)
    public void onClick() {
        /**
         * @description
         *年月日选择
         */
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(TimesUtils.transTimeFromString("1920-01-01", "yyyy-MM-dd"));

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener(){
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // On confirm, both fields and the visible text are replaced, so the next tap
                // reopens on this choice.
                timeDate = date;
                dateTime = TimesUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");
                etInfoName.setText(dateTime);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否，不设置则默认全部显示
                .setContentSize(20)//滚轮文字大小
                .setDividerColor(0xffd6d6d6)
                .setBgColor(0xffebebeb)
                .isCyclic(true) // 是否循环滚动
                .setTitleBgColor(0xffffffff)
                .setTitleColor(0xffcccccc)
                .setCancelColor(0xff353535)
                .setRangDate(startDate ,endDate)
                .setSubmitColor(0xff353535)
                .build();

        Calendar instance = Calendar.getInstance();
        // dateTime is always "yyyy-MM-dd" here, whether it is the default, derived in initViews or
        // set by the listener.
        Date date = TimesUtils.transTimeFromString(dateTime, "yyyy-MM-dd");
        instance.setTime(date);
        pvTime.setDate(instance);
        pvTime.show();

    }
}
