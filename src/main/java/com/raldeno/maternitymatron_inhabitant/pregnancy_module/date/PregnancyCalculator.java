/*
 * Works out a menstrual cycle's key dates from the period length, the cycle length and the last
 * period start, then rolls forward whole cycles to find a fertile window that has not yet ended.
 * calculator builds one CycleDates from the three strings. rangePrDays and rangePrCalulator rerun
 * it from each nextPeriodStart until fertileEnd is not before today's midnight. The first returns
 * the days until that window starts and the second returns the window itself. Each call makes
 * fresh Calendar objects, so no state is shared between calls.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.date;

import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/***
 * 生理期日期计算
 */
public class PregnancyCalculator implements Serializable {

    /**
     * Every field starts at the current time until calculator overwrites it.
     */
    public class CycleDates implements Serializable {
        public Calendar ovulationDate = Calendar.getInstance();                 // 排卵日
        public Calendar fertileStart = Calendar.getInstance();                  // 可孕期开始时间
        public Calendar fertileEnd = Calendar.getInstance();                    // 可孕期结束时间
        public Calendar periodStart = Calendar.getInstance();                   // 当前月经开始时间
        public Calendar periodEnd = Calendar.getInstance();                     // 当前月经经期结束时间
        public Calendar nextPeriodStart = Calendar.getInstance();               // 下次月经周期开始时间
        public Calendar nextPeriodEnd = Calendar.getInstance();                 // 下次月经周期结束时间
    }

    /**
     * 计算时点日期 和 区间日期
     */
    public CycleDates calculator(String periodDays, String cycleDays, String strLastPeriodDate) {

        // Any input rejected by CommonUtils.isNull gives null. A number or date parse failure is
        // caught, and the partly set dates are returned.
        if (CommonUtils.isNull(periodDays) || CommonUtils.isNull(cycleDays) || CommonUtils.isNull(strLastPeriodDate)) {
            return null;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        CycleDates dates = new CycleDates();

        try {
            int dayCount = Integer.parseInt(periodDays);
            int cycleCount = Integer.parseInt(cycleDays);

            Calendar last = Calendar.getInstance();
            Calendar ovulateCounter = Calendar.getInstance();
            Date lastPeriodDate = formatter.parse(strLastPeriodDate);

            Calendar calender = Calendar.getInstance();
            calender.setTime(lastPeriodDate);
            // last and calender both start at the last period date, and a day of month past its
            // range rolls into the next month under the default lenient Calendar. Example with
            // period 5 and cycle 28, counting the start as day 0: the period ends on day 4, and
            // the next period runs from day 28 to day 32.
            last.setTime(calender.getTime());

            // 1. 计算月经周期开始时间
            dates.periodStart.setTime(last.getTime());
            // 2. 计算月经周期结束时间
            last.set(Calendar.DAY_OF_MONTH, last.get(Calendar.DAY_OF_MONTH) + dayCount - 1);
            dates.periodEnd.setTime(last.getTime());
            // 3. 计算下次月经周期开始时间
            calender.set(Calendar.DAY_OF_MONTH, cycleCount + calender.get(Calendar.DAY_OF_MONTH));
            dates.nextPeriodStart.setTime(calender.getTime());
            // last now holds the next period start, which is the base for the ovulation and
            // fertile dates below.
            last.setTime(calender.getTime());
            // 4. 计算下次月经周期结束时间
            calender.set(Calendar.DAY_OF_MONTH, calender.get(Calendar.DAY_OF_MONTH) + dayCount - 1);
            dates.nextPeriodEnd.setTime(calender.getTime());

            // 5. 排卵日计算
            last.set(Calendar.DAY_OF_MONTH, last.get(Calendar.DAY_OF_MONTH) - 14);
            // Ovulation is 14 days before the next period start, which is day 14 in the example.
            dates.ovulationDate.setTime(last.getTime());
            ovulateCounter.setTime(last.getTime());
            // 6. 易孕期计算
            last.set(Calendar.DAY_OF_MONTH, last.get(Calendar.DAY_OF_MONTH) - 5);
            // The window runs from 5 days before ovulation to 4 days after it, days 9 to 18 in the
            // example. ovulateCounter keeps the ovulation date because last has already moved
            // back.
            dates.fertileStart.setTime(last.getTime());
            ovulateCounter.set(Calendar.DAY_OF_MONTH, ovulateCounter.get(Calendar.DAY_OF_MONTH) + 4);
            dates.fertileEnd.setTime(ovulateCounter.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dates;
    }

    /**
     * @return 距易孕期开始天数，易孕期内为 0，排卵日为 -1
     */
    public long rangePrDays(String periodDays, String cycleDays, String strLastPeriodDate) {
        // Stays -10 if today's date fails to parse or calculator returns null.
        long result = -10;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            Calendar cal = Calendar.getInstance();
            // Today at midnight matches the midnight dates parsed in calculator, so the
            // comparisons work by whole day.
            Date date = formatter.parse(formatter.format(new Date()));
            cal.setTime(date);
            CycleDates dates = calculator(periodDays, cycleDays, strLastPeriodDate);
            if (dates == null) {
                return result;
            }

            // Each pass restarts calculator from the previous nextPeriodStart, one cycle later,
            // until fertileEnd is today or later.
            while (dates.fertileEnd.getTime().getTime() < cal.getTime().getTime()) {
                dates = calculator(periodDays, cycleDays, formatter.format(dates.nextPeriodStart.getTime()));
            }

            // Today on day 5 with the window from day 9 gives 4. Day 9 itself gives 0 from the
            // last line. Day 12 gives -3, which returns 0, except on day 14, the ovulation day,
            // which returns -1.
            long days = DateUtils.countTwoDate(cal.getTime(), dates.fertileStart.getTime());

            // 已进入易孕期
            if (days < 0) {
                // 当前日期 == 排卵日  标记为排卵日
                if (dates.ovulationDate.getTime().getTime() == cal.getTime().getTime())
                    return -1;
                return 0;
            }

            return days;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Uses the same cycle advance as rangePrDays but returns the window itself. It stays null only
     * if today's date fails to parse or calculator returns null.
     */
    public CycleDates rangePrCalulator(String periodDays, String cycleDays, String strLastPeriodDate) {
        CycleDates result = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            Date date = formatter.parse(formatter.format(new Date()));
            cal.setTime(date);
            CycleDates dates = calculator(periodDays, cycleDays, strLastPeriodDate);
            if (dates == null) {
                return result;
            }
            // Same advance as rangePrDays, so the returned window is the current one or the next
            // one.
            while (dates.fertileEnd.getTime().getTime() < cal.getTime().getTime()) {
                dates = calculator(periodDays, cycleDays, formatter.format(dates.nextPeriodStart.getTime()));
            }

            return dates;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }
}
