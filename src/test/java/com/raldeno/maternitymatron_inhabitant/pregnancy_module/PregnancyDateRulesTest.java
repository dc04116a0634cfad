/*
 * Checks the pure date rules behind the pregnancy screens, with no Android runtime. It covers the
 * week text shown for a day count, the start date 280 days before a due date, and the fertile
 * window `PregnancyCalculator` derives from a period's length, cycle and start. `day` prints a
 * `Calendar` as yyyy-MM-dd for comparison.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.PregnancyCalculator;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The date rules the pregnancy screens show: the week of a pregnancy and the fertile window. */
public class PregnancyDateRulesTest {
    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void pregnancyWeekText() {
        // Day 0 shows as day 1, and whole weeks drop the day part: 17 = 2 × 7 + 3 gives 2周3天.
        assertEquals("1天", DateUtils.countTwoDateToWeekNOAdd(0, 280));
        assertEquals("5天", DateUtils.countTwoDateToWeekNOAdd(5, 280));
        assertEquals("2周", DateUtils.countTwoDateToWeekNOAdd(14, 280));
        assertEquals("2周3天", DateUtils.countTwoDateToWeekNOAdd(17, 280));
        // past the 280 days of a pregnancy the text stays at 40 weeks
        assertEquals("40周", DateUtils.countTwoDateToWeekNOAdd(300, 280));
        // `countTwoDateToWeek` marks a count past the cap with "+", whereas the NOAdd variant does
        // not.
        assertEquals("40周+", DateUtils.countTwoDateToWeek(300, 280));
    }

    @Test
    public void pregnancyStartsTwoHundredEightyDaysBeforeTheDueDate() {
        // Counting back 280 days from 2027-05-01 runs 6 days of July, then full months to April,
        // and 1 day of May, landing on 2026-07-25.
        assertEquals("2026-07-25", new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.getDateBeforeDays("2027-05-01", 280)));
        // Only yyyy-MM-dd parses; any other form gives null instead of throwing.
        assertNull(DateUtils.getDateBeforeDays("05/01/2027", 280));
    }

    @Test
    public void fertileWindowFromTheLastPeriod() {
        PregnancyCalculator.CycleDates dates = new PregnancyCalculator().calculator("5", "28", "2026-12-01");
        // The period end is the start plus length minus one, 1 + 5 − 1 = 5. The next start is 1 +
        // 28 = 29.
        assertEquals("2026-12-05", day(dates.periodEnd));
        assertEquals("2026-12-29", day(dates.nextPeriodStart));
        // ovulation 14 days before the next period; the window from 5 days before to 4 days after it
        assertEquals("2026-12-15", day(dates.ovulationDate));
        assertEquals("2026-12-10", day(dates.fertileStart));
        assertEquals("2026-12-19", day(dates.fertileEnd));
        // An empty cycle yields no dates at all.
        assertNull(new PregnancyCalculator().calculator("5", "", "2026-12-01"));
    }
}
