/*
 * Shows an ovulation-calculator result on a read-only calendar. From the period length, cycle
 * length and last period start passed in the intent, caluctation derives the period, the next
 * period, the ovulation day and the ovulation window, and adds a decorator for each. initViews
 * first limits the calendar to dates from the first day of the start month. It then runs
 * caluctation twice, the second time from the next period start that the first run returned, so
 * two cycles are marked.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.cyrevo.framework.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description:<排卵计算器结果界面><br>
 */

public class CaluctationResultActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.cv_result)
    MaterialCalendarView cvResult;

    /**
     * days holds the period length, cycleDays the cycle length and startDate the last period start
     * as "yyyy-MM-dd", all as strings from the intent.
     */
    private String days;
    private String cycleDays;
    private String startDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_caluctation_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("排卵计算器");
        cvResult.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);

        Date date = TimeUtil.transTimeFromString(startDate, "yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        // Setting day 1 of the start month makes the whole month visible, not just the days from
        // the start date onward.
        instance.set(year,month,1);
        cvResult.state().edit()
                .setMinimumDate(instance)
                .commit();

        // The second call begins at the returned next period start, which is in the same
        // "yyyy-MM-dd" format, and so adds a second set of decorators. Its own return value is not
        // used.
        String nextStartDate = caluctation();
        if (!isNullString(nextStartDate)) {
            startDate = nextStartDate;
            caluctation();
        }
    }

    /**
     * 计算
     * @return
     */
    private String caluctation() {
        String nextStartYjDate = null;
        // If any of the three inputs is empty, nothing is decorated and null is returned, so
        // initViews skips the second cycle.
        if(isNullString(days)||isNullString(cycleDays)||isNullString(startDate)){
            return nextStartYjDate;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar plr = Calendar.getInstance();    //排卵日
        final Calendar startPl = Calendar.getInstance();    //排卵期开始
        final Calendar endPl = Calendar.getInstance();    //排卵期结束
        final Calendar startYj = Calendar.getInstance();    //月经期开始
        final Calendar endYj = Calendar.getInstance();    //月经期结束
        final Calendar nextStartYj = Calendar.getInstance();    //下一次月经期开始
        final Calendar nextEndYj = Calendar.getInstance();    //下一次月经期结束
        int intday;
        int intcycleDays;
        try {
            intday = Integer.parseInt(days);
            intcycleDays = Integer.parseInt(cycleDays);
            Calendar endl = Calendar.getInstance();
            Calendar startl = Calendar.getInstance();

            Date date = sdf.parse(startDate);
            Calendar myCar = Calendar.getInstance();
            myCar.setTime(date);

            //用于计算月经期结束的时间
            endl.setTime(myCar.getTime());

            //月经期
            startYj.setTime(endl.getTime());
            // The period ends days - 1 after the start, so 5 days starting on day D covers D to
            // D+4. Calendar is lenient by default, so a day-of-month past the month's end rolls
            // into the next month.
            endl.set(Calendar.DAY_OF_MONTH, (endl.get(Calendar.DAY_OF_MONTH) + intday - 1));
            endYj.setTime(endl.getTime());

            //下次月经期
            //开始：最后一次月经期开始加上周期
            myCar.set(Calendar.DAY_OF_MONTH, (myCar.get(Calendar.DAY_OF_MONTH) + intcycleDays));
            nextStartYj.setTime(myCar.getTime());
            //结束：下次月经期开始加上天数
            endl.setTime(myCar.getTime());
            // The next period ends days - 1 after the next start. With cycleDays 28 and days 5
            // from day D, the next period covers D+28 to D+32.
            myCar.set(Calendar.DAY_OF_MONTH, (myCar.get(Calendar.DAY_OF_MONTH) + intday - 1));
            nextEndYj.setTime(myCar.getTime());

            //排卵日:下次月经期开始前14天；排卵期:排卵日前5天到后4天
            endl.set(Calendar.DAY_OF_MONTH, (endl.get(Calendar.DAY_OF_MONTH) - 14));
            plr.setTime(endl.getTime());
            startl.setTime(endl.getTime());
            endl.set(Calendar.DAY_OF_MONTH, (endl.get(Calendar.DAY_OF_MONTH) - 5));
            startPl.setTime(endl.getTime());
            startl.set(Calendar.DAY_OF_MONTH, (startl.get(Calendar.DAY_OF_MONTH) + 4));
            endPl.setTime(startl.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //排卵期
        DayViewDecorator plDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean is = false;
                // The window check is inclusive at both ends and compares instants. The calendars
                // derived from the parsed date hold midnight.
                long ms = startPl.getTime().getTime();
                long me = endPl.getTime().getTime();
                long md = day.getCalendar().getTime().getTime();
                if (md <= me && md >= ms) {
                    is = true;
                }
                return is;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setDaysDisabled(true);
                Drawable drawable = getResources().getDrawable(R.drawable.result_ovulation_selector);
                view.setSelectionDrawable(drawable);
            }
        };

        //排卵日
        DayViewDecorator plrDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean is = false;
                long ms = plr.getTime().getTime();
                long md = day.getCalendar().getTime().getTime();
                // This exact millisecond match needs plr to be at the same time of day as the
                // calendar's day instant, which is midnight when derived from the parsed date.
                if (ms == md) {
                    is = true;
                }
                return is;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setDaysDisabled(true);
                Drawable drawable = getResources().getDrawable(R.drawable.result_ovulation_day_selector);
                view.setSelectionDrawable(drawable);
            }
        };

        //月经期
        DayViewDecorator yjDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                boolean is = false;
                long ms = startYj.getTime().getTime();
                long me = endYj.getTime().getTime();
                long ns = nextStartYj.getTime().getTime();
                long ne = nextEndYj.getTime().getTime();
                long md = day.getCalendar().getTime().getTime();
                // A day is marked if it falls in either the current period or the next one, with
                // both ranges inclusive.
                if ((md <= me && md >= ms) || (md <= ne && md >= ns)) {
                    is = true;
                }
                return is;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setDaysDisabled(true);
                Drawable drawable = getResources().getDrawable(R.drawable.result_menstruation_selector);
                view.setSelectionDrawable(drawable);
            }
        };
        // The ovulation day also lies inside the ovulation window, and plrDecorator comes last in
        // this list, so the two overlap on that day.
        cvResult.addDecorators(plDecorator, yjDecorator, plrDecorator);
        // The next period start is returned in the same format that startDate uses, so initViews
        // can feed it straight back in.
        nextStartYjDate = TimeUtil.transTimeStamp(nextStartYj.getTime().getTime(), "yyyy-MM-dd");
        return nextStartYjDate;
    }

    @Override
    protected void initListeners() {
        // initViews reads these three fields, so they need to be set before it runs.
        days = getIntent().getStringExtra("days");
        cycleDays = getIntent().getStringExtra("cycleDays");
        startDate = getIntent().getStringExtra("startDate");

    }

    @Override
    protected void initialize() {

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
