/*
 * Parses yyyy-MM-dd strings, counts whole days between dates, turns day counts into week-and-day
 * labels and computes a child's age. The week labels funnel through countTwoDate and the long
 * overloads, and the age labels build on getAge. Parse failures print a stack trace and give null
 * or an empty string instead of throwing.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static Date getDateBeforeDays(String dateStr, int days) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = formatter.parse(dateStr);
            Calendar nowTime = Calendar.getInstance();
            nowTime.setTime(date);
            // Adding to DAY_OF_YEAR carries across year boundaries, so subtracting more days than
            // have passed this year lands in the previous year.
            nowTime.add(nowTime.DAY_OF_YEAR, -days);

            return nowTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String countDateForNowToWeek(final Date date, final int days) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // Formatting then parsing today drops the time of day, so the count runs from
            // midnight.
            Date end = formatter.parse(formatter.format(new Date()));
            return countTwoDateToWeek(date, end, days);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 计算两个日期相差的日期
     *
     * @param days      最大天数，超过时按该值折算周数
     */
    public static String countTwoDateToWeek(final Date dateField, final Date dateLast, final int days) {

        long allDays = countTwoDate(dateField, dateLast);

        return countTwoDateToWeek(allDays, days);
    }

    /**
     * 计算两个日期相差的日期
     *
     * @param allDays 相差天数
     * @param days    最大天数
     */
    public static String countTwoDateToWeek(long allDays, final int days) {
        String result = "";
        // Cases in order: a positive cap that is exceeded gives only the capped week count with a
        // trailing plus; zero or negative gives one day; 1 to 6 gives days; otherwise weeks plus
        // leftover days. E.g. allDays 45 with cap 0: 45/7=6 and 45%7=3, giving 6 weeks plus 3
        // days. allDays 300 with cap 280 gives 40 weeks plus.
        if (days > 0 && allDays > days) {
            result = String.format("%1$d周+", days / 7);
        } else if (allDays <= 0) {
            result = "1天";
        } else if (allDays < 7 && allDays > 0) {
            result = allDays + "天";
        } else {
            long dw = allDays % 7;
            if (dw == 0) {
                result = String.format("%1$d周", allDays / 7);
            } else {
                result = String.format("%1$d周+%2$d天", allDays / 7, dw);
            }
        }

        return result;
    }

    /**
     * 计算两个日期相差的日期
     *
     * @param allDays 相差天数
     * @param days    最大天数
     */
    public static String countTwoDateToWeekNOAdd(long allDays, final int days) {
        String result = "";
        // Same cases as countTwoDateToWeek but without the plus signs, so 45 days gives 6 weeks 3
        // days run together.
        if (days > 0 && allDays > days) {
            result = String.format("%1$d周", days / 7);
        } else if (allDays <= 0) {
            result = "1天";
        } else if (allDays < 7 && allDays > 0) {
            result = allDays + "天";
        } else {
            long dw = allDays % 7;
            if (dw == 0) {
                result = String.format("%1$d周", allDays / 7);
            } else {
                result = String.format("%1$d周%2$d天", allDays / 7, dw);
            }
        }

        return result;
    }

    /**
     * 根据生日计算孩子年龄，刚出生时返回恭喜语
     */
    public static String getAgeToString(String date, String male, boolean isBoy) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date birth = formatter.parse(date);

            String ageStr = getAgeToString(birth);
            // "000" is the marker getAgeToString(Date) returns for a zero age, which includes a
            // birth date in the future.
            if (ageStr != null && "000".equals(ageStr))
                return "恭喜您喜得" + (isBoy ? "贵子" : "千金") + "！";
            else
                return male + ageStr + "了";

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 根据生日计算孩子年龄
     */
    public static String getAgeToString(Date date) {
        Age age = getAge(date);

        if (age == null)
            return "";

        StringBuilder sb = new StringBuilder();

        if(age.years <= 0 && age.months <= 0 && age.days <= 0) {
            sb.append("000");
        } else {
            if(age.years > 0) {
                sb.append(age.years + "岁");
            }

            if(age.months > 0) {
                sb.append(age.months + "月");
            }

            // Days are shown only when there are no years and either no months or a nonzero day
            // part. So 0y 2m 0d gives 2 months, 0y 2m 3d gives 2 months 3 days, and 1y 2m 3d gives
            // 1 year 2 months.
            if(age.years > 0 || (age.months > 0 && age.days == 0)) {}
            else {
                sb.append(age.days + "天");
            }
        }

        return sb.toString();
    }

    public static long countTwoDate(final Date dateField, final Date dateLast) {
        long start = dateField.getTime();
        long end = dateLast.getTime();
        // Integer division by 86,400,000 ms truncates toward zero, so 36 hours counts as 1 day,
        // and a dateField later than dateLast gives a negative count.
        return (end - start) / (1000 * 3600 * 24);
    }


    public static class Age {
        public int years;
        public int months;
        public int days;
    }

    public static Age getAge(Date date) {
        if (date == null)
            return null;

        Age age = new Age();

        /** 出生日期 */
        java.util.Calendar birth = java.util.Calendar.getInstance();

        birth.setTime(date);

        java.util.Calendar now = java.util.Calendar.getInstance();
        // A birth time after now gives an all-zero Age rather than negative fields.
        if (now.getTimeInMillis() < birth.getTimeInMillis()) {
            return new Age();
        }

        int day = now.get(java.util.Calendar.DATE)
                - birth.get(java.util.Calendar.DATE);
        int month = now.get(java.util.Calendar.MONTH)
                - birth.get(java.util.Calendar.MONTH);
        int year = now.get(java.util.Calendar.YEAR)
                - birth.get(java.util.Calendar.YEAR);

        // Borrow a month when today's day of month is smaller. E.g. born on the 20th with today
        // the 5th gives -15; adding a previous month length of 31 gives 16 days. Moving now back a
        // month is what selects that previous month's length.
        if (day < 0) {
            month -= 1;
            now.add(java.util.Calendar.MONTH, -1);
            day = day + now.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // Borrow a year when the month difference is negative, e.g. -3 becomes 9 months.
        if (month < 0) {
            month = (month + 12) % 12;
            year--;
        }

        age.years = year;
        age.months = month;
        age.days = day;

        return age;
    }
}
