/*
 * Shows a month calendar marking menstrual periods, the fertile window and the ovulation day of a
 * cycle. initListeners reads the intent extras into fields. initViews then either computes the
 * dates in releaseResources from period length, cycle length and last period start, or takes
 * precomputed dates from a serialized PregnancyCalculator.CycleDates. Both paths end in
 * markCalendarDays, which adds three DayViewDecorators that keep Calendar references and test each
 * shown day against them. When computing, two consecutive cycles are marked by running the
 * calculation again from the predicted next period start.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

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
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.PregnancyCalculator;
import com.cyrevo.framework.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CaluctationResultActivity extends BaseActivity {

    @BindView(R.id.cv_result)
    MaterialCalendarView cvResult;
    @BindView(R.id.btn_back)
    Button btnBack;
    /**
     * 经期天数
     */
    private String days;
    /**
     * 周期天数
     */
    private String cycleDays;
    /**
     * 最近一次的月经时间
     */
    private String startDate;
    /**
     * 是否需要排卵计算
     */
    private boolean needCalculation;

    /**
     * Precomputed cycle dates from the intent, read only when needCalculation is false and null
     * otherwise; its Calendar fields go straight to markCalendarDays.
     */
    private PregnancyCalculator.CycleDates calculatorResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and view bindings are set before super.onCreate, so the bound fields are
        // already non-null when super.onCreate runs.
        setContentView(R.layout.activity_caluctation_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("\u6392\u5375\u8ba1\u7b97\u5668");

        // Selection is off, so marks appear only through the decorators added in markCalendarDays.
        cvResult.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);

        // needCalculation, startDate and calculatorResult are filled only in initListeners, so
        // this method gives useful output only after initListeners has run.
        if(needCalculation) {
            //日历可查看的最早日期为最近一次月经所在月的1日
            Date startDateOfResult = TimeUtil.transTimeFromString(startDate, "yyyy-MM-dd");
            Calendar instance = Calendar.getInstance();
            instance.setTime(startDateOfResult);
            // set(year, month, 1) moves to the first of the month and keeps the parsed time of
            // day.
            instance.set(instance.get(Calendar.YEAR),instance.get(Calendar.MONTH),1);
            cvResult.state().edit().setMinimumDate(instance).commit();

            // The first pass marks the cycle starting at startDate and returns the predicted next
            // period start as yyyy-MM-dd, or null when an input is empty.
            String time  = releaseResources();
            if(!isNullString(time)){
                // Overwriting startDate and running again marks the following cycle too; with a
                // start on day 1 and a 28-day cycle, the first pass marks periods at days 1 and 29
                // and the second at days 29 and 57. The second return value is ignored, so only
                // two cycles are marked.
                startDate = time;
                releaseResources();
            }
        } else {
            // This path sets no minimum date, and nothing is marked when the extra was absent.
            if(null != calculatorResult) {
                markCalendarDays(
                        calculatorResult.ovulationDate,
                        calculatorResult.fertileStart,
                        calculatorResult.fertileEnd,
                        calculatorResult.periodStart,
                        calculatorResult.periodEnd,
                        calculatorResult.nextPeriodStart,
                        calculatorResult.nextPeriodEnd
                );
            }
        }
    }

    /**
     * 计算并标记经期、受孕期和排卵日，返回下次经期开始日期
     */
    private String releaseResources() {
        // Stays null when isNullString rejects any of the three inputs, so the caller skips the
        // second pass.
        String nextMonth =null;
        if (! isNullString(days) &&  ! isNullString(cycleDays)  && ! isNullString(startDate) ) {
            // Parsing this pattern yields local midnight, and every derived Calendar keeps that
            // time of day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar ovulationDay = Calendar.getInstance();// 排卵日期
            Calendar fertilityStart = Calendar.getInstance();// 受孕期开始日期时间
            Calendar fertilityEnd = Calendar.getInstance();// 受孕期结束日期时间
            Calendar A_periodFirst = Calendar.getInstance();// 当月月经期开始日期时间
            Calendar A_periodEnd = Calendar.getInstance();// 当月月经期结束日期时间
            Calendar N_periodFirst = Calendar.getInstance();// 下次月经期开始日期时间
            Calendar N_periodEnd = Calendar.getInstance();// 下次月经期结束日期时间

            // A non-numeric days or cycleDays or a badly formatted startDate is caught and only
            // printed; Calendars not yet assigned keep the current time from getInstance, and
            // marking and the return value still use them.
            try {
                // 经期天数
                int mensesTime = Integer.parseInt(days);
                // 一个周期的天数
                int aCycleTime = Integer.parseInt(cycleDays);
                Calendar startTime = Calendar.getInstance();// 推算用日期
                Calendar endTime = Calendar.getInstance();// 受孕期结束推算用日期
                Date mensesDate = dateFormat.parse(startDate);
                Calendar mensesFirstCalendar = Calendar.getInstance();
                mensesFirstCalendar.setTime(mensesDate);

                startTime.setTime(mensesFirstCalendar.getTime());
                A_periodFirst.setTime(startTime.getTime());
                // Calendar is lenient by default, so a DATE past the month's end rolls into the
                // next month. Worked example with a 5-day period, a 28-day cycle and a start on
                // day 1: period end = 1 + 5 − 1 = day 5.
                startTime.set(Calendar.DATE, startTime.get(Calendar.DATE)
                        + mensesTime - 1);
                A_periodEnd.setTime(startTime.getTime());

                // Next period start = day 1 + 28 = day 29, which spills into the following month.
                mensesFirstCalendar.set(Calendar.DATE, aCycleTime
                        + mensesFirstCalendar.get(Calendar.DATE));
                N_periodFirst.setTime(mensesFirstCalendar.getTime());
                startTime.setTime(mensesFirstCalendar.getTime());

                // Next period end = 29 + 5 − 1 = day 33.
                mensesFirstCalendar.set(Calendar.DATE, mensesFirstCalendar
                        .get(Calendar.DATE) + mensesTime - 1);
                N_periodEnd.setTime(mensesFirstCalendar.getTime());

                // Ovulation is 14 days before the next period start: 29 − 14 = day 15. endTime
                // copies this value before startTime moves on.
                startTime.set(Calendar.DATE, startTime.get(Calendar.DATE) - 14);
                ovulationDay.setTime(startTime.getTime()); // 计算排卵日期
                endTime.setTime(startTime.getTime());

                // The fertile window starts 5 days before ovulation: day 10.
                startTime.set(Calendar.DATE, startTime.get(Calendar.DATE) - 5);
                fertilityStart.setTime(startTime.getTime()); // 计算受孕期开始日期

                // It ends 4 days after ovulation, at day 19, so the window covers 10 days
                // inclusive.
                endTime.set(Calendar.DATE, endTime.get(Calendar.DATE) + 4);
                fertilityEnd.setTime(endTime.getTime()); // 计算受孕期结束日期

            } catch (Exception e) {

                e.printStackTrace();
            }

            // Each call creates new Calendar objects, so decorators added by an earlier call keep
            // their own ranges when a second call adds more.
            markCalendarDays(ovulationDay, fertilityStart, fertilityEnd, A_periodFirst, A_periodEnd, N_periodFirst, N_periodEnd);

            // The next period start is formatted back to yyyy-MM-dd so it can replace startDate
            // for the second pass.
            nextMonth = TimeUtil.transTimeStamp(N_periodFirst.getTime().getTime(), "yyyy-MM-dd");
        }

        return nextMonth;
    }

    /**
     * 标记日期
     */
    private void markCalendarDays(final Calendar ovulationDay, final Calendar fertilityStart, final Calendar fertilityEnd, final Calendar aPeriodFirst,
                                  final Calendar aPeriodEnd, final Calendar nPeriodFirst, final Calendar nPeriodEnd) {

        //受孕期标记
        DayViewDecorator ovulation = new DayViewDecorator() {
            //判断是否要标记当前日期
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Bounds are read from the Calendars on every check, and both ends are inclusive.
                long startTime = fertilityStart.getTime().getTime();
                long endTime = fertilityEnd.getTime().getTime();

                Calendar calendar = day.getCalendar();
                long time = calendar.getTime().getTime();

                if (time <= endTime && time >= startTime) {
                    return true;
                }
                return false;

            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setDaysDisabled(true);
                view.setSelectionDrawable(getResources().getDrawable(R.drawable.result_ovulation_selector));
            }
        };

        //排卵日标记
        DayViewDecorator ovulationDayDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                long ovulationDayTime = ovulationDay.getTime().getTime();
                // This is exact millisecond equality, so a time-of-day difference between the
                // shown day and ovulationDay would leave the ovulation day unmarked.
                if (day.getCalendar().getTime().getTime() == ovulationDayTime) {
                    return true;
                }
                return false;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setDaysDisabled(true);
                view.setSelectionDrawable(getResources().getDrawable(R.drawable.result_ovulation_day_selector));
            }
        };

        //经期标记
        DayViewDecorator menstruation = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                long aPeriodFirstTime = aPeriodFirst.getTime().getTime();
                long aPeriodEndTime = aPeriodEnd.getTime().getTime();
                long nPeriodFirstTime = nPeriodFirst.getTime().getTime();
                long nPeriodEndTime = nPeriodEnd.getTime().getTime();

                long time = day.getCalendar().getTime().getTime();
                //判断是否在本次或下次经期内
                if ((time <= aPeriodEndTime && time >= aPeriodFirstTime)
                        || (time <= nPeriodEndTime && time >= nPeriodFirstTime)) {
                    return true;
                }
                return false;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setDaysDisabled(true);
                view.setSelectionDrawable(getResources().getDrawable(R.drawable.result_menstruation_selector));
            }
        };
        // For dates from releaseResources the ovulation day always lies inside the fertile window,
        // so two decorators match that day; the ovulation-day decorator is added last.
        cvResult.addDecorators(ovulation,menstruation,ovulationDayDecorator);
    }

    @Override
    protected void initListeners() {
        days = getIntent().getStringExtra("days");
        cycleDays = getIntent().getStringExtra("cycleDays");
        startDate = getIntent().getStringExtra("startDate");
        // The key is spelled needCaluctation and defaults to true, so the computing path is taken
        // when the extra is absent.
        needCalculation = getIntent().getBooleanExtra("needCaluctation", true);

        if(!needCalculation) {
            // Read only for the precomputed path; otherwise calculatorResult stays null.
            calculatorResult = (PregnancyCalculator.CycleDates) getIntent().getSerializableExtra("calculatorResult");
        }
    }

    @Override
    protected void initialize() {

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
