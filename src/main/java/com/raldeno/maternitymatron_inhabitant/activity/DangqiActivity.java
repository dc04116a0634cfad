/*
 * Shows a read-only calendar of a nanny's schedule, disabling days that fall inside booked time
 * slots. The slot list comes from the intent extra notimes, read in initListeners, and a day
 * decorator consults it each time the calendar asks whether a day should be decorated. Dates
 * before today are outside the calendar's range, and selection is turned off, so the calendar only
 * displays.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.NannyProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * @Description : 档期表
 */
public class DangqiActivity extends BaseActivity {

    /**
     * Null when the intent carries no notimes extra; the decorator then marks no day.
     */
    private ArrayList<NannyProfile.NannyTimeSlot> noTimeRanges;

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dangqi);
        super.onCreate(savedInstanceState);
        final Calendar today = Calendar.getInstance();
        // The minimum date is the moment the screen opens, so earlier days cannot be shown as
        // selectable.
        calendarView.state()
                .edit()
                .setMinimumDate(today)
                .commit();
        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // A day is decorated as soon as one slot matches, either because its time is not
                // after today or because it lies between the slot's start and end timestamps, both
                // ends included; with start 1000 and end 5000, a day at 5000 matches and one at
                // 5001 does not. The today check sits inside the loop, so it applies only when the
                // list has at least one slot.
                if (noTimeRanges != null) {
                    for (NannyProfile.NannyTimeSlot slot : noTimeRanges) {
                        long start = CommonUtils.getTimeStamp(slot.getStartTime());
                        long end = CommonUtils.getTimeStamp(slot.getEndTime());
                        long current = day.getCalendar().getTime().getTime();
                        if (current <= today.getTime().getTime()) {
                            return true;
                        }
                        if (current >= start && current <= end) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            }

            @Override
            public void decorate(DayViewFacade view) {
                // Matched days are disabled and get the date_selector drawable as their selection
                // background.
                view.setDaysDisabled(true);
                view.setSelectionDrawable(getResources().getDrawable(R.drawable.date_selector));
            }
        });
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("档期表");
    }

    @Override
    protected void initListeners() {
        // Read here and cast to the slot list; the decorator reads this field later, when days are
        // drawn.
        noTimeRanges = (ArrayList<NannyProfile.NannyTimeSlot>) getIntent().getSerializableExtra("notimes");
    }

    @Override
    protected void initialize() {

    }
}
