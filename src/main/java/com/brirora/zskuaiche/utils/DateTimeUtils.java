/*
 * Static helpers that read calendar fields from a Date, shift Dates by fixed millisecond amounts,
 * truncate to day or month boundaries, parse fixed-pattern strings and describe elapsed time as
 * short Chinese labels. Field readers build a fresh GregorianCalendar in the default time zone and
 * locale on every call, and a new SimpleDateFormat is created each time one is needed, so nothing
 * is cached between calls. Several methods build on others: getQuarter uses getMonth, getEndDate
 * uses getBeginDate, getEndOfMonth uses getYear and getMonth, getFirstDayOfWeek uses getDaysAge,
 * and getDisDate chains getDisMinute, getDisHour and getDisDays. Each date method first reads the
 * shared $change field and, when it is set, returns whatever its _access$dispatch call gives for
 * the method's signature string instead of running its own body.
 */
package com.brirora.zskuaiche.utils;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间处理工具类
 */
public final class DateTimeUtils {

    // Instant Run hook: when set, calls are redirected to the patched implementation
    public static IncrementalChange $change;

    /**
     * 获取季度
     *
     * @param date 日期
     * @return quarter
     */
    public static int getQuarter(Date date) {
        // The dispatch target receives the method's signature string and the boxed argument, and
        // its result is unboxed through Number; the body below runs only while $change is null.
        IncrementalChange change = $change;
        if (change != null) {
            return
                    ((Number) change._access$dispatch("getQuarter.(Ljava/util/Date;)I", date)).intValue();
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        int quarter = 1;
        // Month comes from getMonth as 1 to 12, so August gives 8, which falls in the 7 to 9 range
        // and yields quarter 3. The four ranges don't overlap, so at most one branch replaces the
        // initial 1.
        int month = getMonth(date);
        if (month >= 1 && month <= 3) {
            quarter = 1;
        }
        if (month >= 4 && month <= 6) {
            quarter = 2;
        }
        if (month >= 7 && month <= 9) {
            quarter = 3;
        }
        if (month >= 10 && month <= 12) {
            quarter = 4;
        }
        return quarter;
    }


    /**
     * 获取周
     *
     * @param date 日期
     * @return week
     */
    public static int getWeek(Date date) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    ((Number) change._access$dispatch("getWeek.(Ljava/util/Date;)I", date)).intValue();
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Week numbering follows the default locale's first day of week and minimal days in the
        // first week, so the last days of December can report week 1.
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        return week;
    }


    /**
     * 获取日
     *
     * @param date 日期
     * @return day
     */
    public static int getDay(Date date) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    ((Number) change._access$dispatch("getDay.(Ljava/util/Date;)I", date)).intValue();
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * get the day of week
     *
     * @return day of week
     */
    public static int getDayOfWeek(Date date) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Number) change._access$dispatch("getDayOfWeek.(Ljava/util/Date;)I", date)).intValue();
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Calendar numbers days from Sunday = 1 to Saturday = 7, not from Monday.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek;
    }

    /**
     * get the month of date
     */
    public static int getMonth(Date date) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    ((Number) change._access$dispatch("getMonth.(Ljava/util/Date;)I", date)).intValue();
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based (January is 0), so adding 1 gives the 1 to 12 range that
        // getQuarter and getEndOfMonth switch on.
        int month = calendar.get(Calendar.MONTH);
        return month + 1;
    }

    /**
     * get the year of date
     */
    public static int getYear(Date date) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    ((Number) change._access$dispatch("getYear.(Ljava/util/Date;)I", date)).intValue();
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        return year;
    }


    /**
     * 获取日期当天结束时的时间戳
     *
     * @param date 日期
     * @return end date
     */
    public static Date getEndDate(Date date) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Date) change._access$dispatch("getEndDate.(Ljava/util/Date;)Ljava/util/Date;", date);
        }
        // One calendar day after the start of day, minus one second, so 00:00:00 becomes 23:59:59
        // with milliseconds at zero, also on a day that daylight saving makes 23 or 25 hours long.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(getBeginDate(date));
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.SECOND, -1);
        return calendar.getTime();
    }


    /**
     * 获取日期当天开始时的时间戳
     *
     * @param date 数据
     * @return begin date
     */
    public static Date getBeginDate(Date date) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Date) change._access$dispatch("getBeginDate.(Ljava/util/Date;)Ljava/util/Date;", date);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting to yyyy-MM-dd in the default time zone drops the time of day, and
        // java.sql.Date.valueOf reads that text back as local midnight, so 14:30 on a day becomes
        // 00:00:00.000 of the same day. The returned object is a java.sql.Date, a subclass of
        // java.util.Date.
        return java.sql.Date.valueOf(sdf.format(date));
    }


    public static Date getYesterdayDate(Date date) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Date) change._access$dispatch("getYesterdayDate.(Ljava/util/Date;)Ljava/util/Date;", date);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Steps back a fixed 86,400,000 ms (24 × 3600 × 1000, within int range) and then truncates
        // to midnight the same way getBeginDate does, so any time on one day maps to 00:00 of the
        // day before.
        return java.sql.Date.valueOf(sdf.format(new Date(date.getTime() - (24 * 3600 * 1000))));
    }


    /**
     * get the date of n's days before
     *
     * @param date 时间
     * @param n    前n天
     * @return 特定日期
     */
    public static Date getDaysAge(Date date, int n) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Date) change._access$dispatch("getDaysAge.(Ljava/util/Date;I)Ljava/util/Date;", date, new Integer(n));
        }
        // The 3600L literal makes the product long: n = 30 gives 2,592,000,000 ms, which would
        // overflow int arithmetic. A negative n moves forward. The time of day is kept, because
        // whole 24-hour spans are subtracted rather than calendar days.
        return new Date(date.getTime() - (3600L * 24 * 1000) * n);
    }

    /**
     * get the date of n's day after
     *
     * @param date 时间
     * @param n    后n天
     * @return 特定日期
     */
    public static Date getDaysAfter(Date date, int n) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Date) change._access$dispatch("getDaysAfter.(Ljava/util/Date;I)Ljava/util/Date;", date, new Integer(n));
        }
        // Mirror of getDaysAge using addition; the long arithmetic matters for the same reason,
        // and a negative n moves backward.
        return new Date(date.getTime() + (3600L * 24 * 1000) * n);
    }

    /**
     * Computes exactly what getDaysAge does: n fixed 86,400,000 ms steps subtracted from date.
     */
    public static Date getDaysBefore(Date date, int n) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Date) change._access$dispatch("getDaysBefore.(Ljava/util/Date;I)Ljava/util/Date;", date, new Integer(n));
        }
        return new Date(date.getTime() - (3600L * 24 * 1000) * n);
    }

    /**
     * get the date of n's hour after
     *
     * @param date the date-time to compute from
     * @param hour 小时
     * @return the date-time of n's hour after
     */
    public static Date getHourAfter(Date date, int hour) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Date) change._access$dispatch("getHourAfter.(Ljava/util/Date;I)Ljava/util/Date;", date, new Integer(hour));
        }
        // The count is multiplied in long arithmetic, so hour = 5 adds 18,000,000 ms and large
        // counts don't overflow; a negative hour moves backward.
        return new Date(date.getTime() + (3600L * 1000) * hour);
    }

    /**
     * get the date of n's hour age
     *
     * @param date the date-time to compute from
     * @param hour 小时
     * @return the date-time of n's hour age
     */
    public static Date getHourAge(Date date, int hour) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    (Date) change._access$dispatch("getHourAge.(Ljava/util/Date;I)Ljava/util/Date;", date, new Integer(hour));
        }
        // Mirror of getHourAfter, subtracting hour × 3,600,000 ms in long arithmetic.
        return new Date(date.getTime() - (3600L * 1000) * hour);
    }

    /**
     * 获取月底时间
     *
     * @param date the date-time to compute from
     * @return date of end of month
     * @throws ParseException
     */
    public static Date getEndOfMonth(Date date) throws ParseException {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    (Date) change._access$dispatch("getEndOfMonth.(Ljava/util/Date;)Ljava/util/Date;", date);
        }
        int year = getYear(date);
        int month = getMonth(date);
        int day = 1;
        // Days are chosen per month: 31 for the seven long months, 30 for the four short ones, and
        // 28 for February unless the year is a leap year under the Gregorian rule (divisible by
        // 400, or by 4 but not by 100), so 2000 gets 29 and 1900 gets 28. Since getMonth returns 1
        // to 12, the initial 1 is always replaced.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = 28;
                if ((year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0)))
                    day = 29;

                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;

        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The text is built with single-digit months and days left unpadded, which
        // SimpleDateFormat still accepts. The result is midnight at the start of the month's last
        // day in the default time zone, not the end of that day.
        return sdf.parse(year + "-" + month + "-" + day);
    }

    /**
     * 计算当月有多少天
     *
     * @param year  year
     * @param month month
     */

    public static int getDaysOfMonth(int year, int month) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Number) change._access$dispatch("getDaysOfMonth.(II)I", new Integer(year), new Integer(month))).intValue();
        }
        int day = 1;
        // Uses the same month table and leap-year rule as getEndOfMonth, but on plain numbers: a
        // month outside 1 to 12 matches no case and returns the initial 1.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = 28;
                if ((year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0)))
                    day = 29;

                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;

        }
        return day;
    }


    /**
     * 将字符串转为date
     *
     * @throws ParseException
     */
    public static Date stringToDate(String dateString) throws ParseException {
        IncrementalChange change = $change;
        if (change != null) {
            return (Date) change._access$dispatch("stringToDate.(Ljava/lang/String;)Ljava/util/Date;", dateString);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // parse(String) reads from the start and ignores trailing text, so a value with a time
        // after the date still parses to local midnight. Text that doesn't begin with a matching
        // date throws ParseException. The formatter is lenient, so a day of 32 rolls over into the
        // next month.
        Date date = sdf.parse(dateString);
        return date;
    }


    /**
     * 将字符串转为date
     *
     * @throws ParseException
     */
    public static Date stringToDateTime(String dateString) throws ParseException {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    (Date) change._access$dispatch("stringToDateTime.(Ljava/lang/String;)Ljava/util/Date;", dateString);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // All six fields are required: a date-only string throws ParseException here, while any
        // text after the seconds is ignored.
        Date date = sdf.parse(dateString);
        return date;
    }


    /**
     * 计算两个时间相隔的天数
     *
     * @param startDate start date
     * @param endDate end date
     * @return 两时间相隔的天数
     */
    public static int getDaysDisOfMonth(Date startDate, Date endDate) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    ((Number) change._access$dispatch("getDaysDisOfMonth.(Ljava/util/Date;Ljava/util/Date;)I", startDate, endDate)).intValue();
        }
        // Integer division truncates toward zero, so 47 hours gives 1 day. The result is negative
        // when endDate is before startDate.
        long days = (endDate.getTime() - startDate.getTime()) / (3600 * 24 * 1000);
        return (int) days;
    }


    /**
     * 计算该周第一天
     *
     * @return 该周第一天
     */
    public static Date getFirstDayOfWeek(Date date) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    (Date) change._access$dispatch("getFirstDayOfWeek.(Ljava/util/Date;)Ljava/util/Date;", date);
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // DAY_OF_WEEK - 1 counts the days back to Sunday: Wednesday (4) steps back 3 days and
        // Sunday (1) steps back 0. The time of day is kept, because getDaysAge subtracts whole
        // 24-hour spans.
        int daysAge = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return getDaysAge(date, daysAge);
    }


    /**
     * 计算两个时间的分钟差
     *
     * @return 分钟数
     */
    public static int getDisMinute(Date comdate, Date olddate) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    ((Number) change._access$dispatch("getDisMinute.(Ljava/util/Date;Ljava/util/Date;)I", comdate, olddate)).intValue();
        }
        // Truncates toward zero: 119,999 ms gives 1 minute and -90,000 ms gives -1. The result is
        // positive when olddate is earlier than comdate.
        long minute = (comdate.getTime() - olddate.getTime()) / (60 * 1000);
        return (int) minute;
    }


    /**
     * 计算两个时间的小时差 <br>
     * 大于30小时的按30小时处理
     *
     * @return 小时数
     */
    public static int getDisHour(Date comdate, Date olddate) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    ((Number) change._access$dispatch("getDisHour.(Ljava/util/Date;Ljava/util/Date;)I", comdate, olddate)).intValue();
        }
        int hour;
        hour = (int) ((comdate.getTime() - olddate.getTime()) / (60 * 60 * 1000));
        // Only the upper bound is clamped: 45 hours returns 30, while a negative difference passes
        // through unchanged. Because 30 is still at least 24, getDisDate moves on to its day check
        // for anything past a day.
        if (hour > 30) {
            hour = 30;
        }
        return hour;
    }


    /**
     * 计算两个时间的相隔的天差 <br>
     *
     * @return 天数
     */
    public static int getDisDays(Date comdate, Date olddate) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    ((Number) change._access$dispatch("getDisDays.(Ljava/util/Date;Ljava/util/Date;)I", comdate, olddate)).intValue();
        }
        // 24 × 60 × 60 × 1000 = 86,400,000 fits in int. The long difference is divided and then
        // cast, which drops partial days, so 47 hours gives 1.
        return (int) ((comdate.getTime() - olddate.getTime()) / (24 * 60 * 60 * 1000));
    }


    /**
     * 获取时间差
     */
    public static long getDisTime(Date comdate, Date olddate) {
        IncrementalChange change = $change;
        if (change != null) {
            return
                    ((Number) change._access$dispatch("getDisTime.(Ljava/util/Date;Ljava/util/Date;)J", comdate, olddate)).longValue();
        }
        // Raw millisecond difference, positive when olddate precedes comdate.
        return comdate.getTime() - olddate.getTime();
    }


    /**
     * 获取跟当前时间相隔合适的区别 <br>
     * 不足60分钟：N分钟前 <br>
     * 不足24小时：N小时前 <br>
     * 不足4天：N天前 <br>
     * 不足8天：一周前 <br>
     * 其余显示日期
     */
    public static String getDisDate(Date date) {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getDisDate.(Ljava/util/Date;)Ljava/lang/String;", date);
        }
        Date now = new Date();
        int tmp;
        // A date in the future gives a negative count, which is below 60, so it takes this branch
        // and reads 0分钟前.
        tmp = getDisMinute(now, date);
        if (tmp < 60) {
            return Math.max(tmp, 0) + "分钟前";
        }
        // Reached only at 60 minutes or more, so the hour count is at least 1; 90 minutes gives
        // 1小时前.
        tmp = getDisHour(now, date);
        if (tmp < 24) {
            return tmp + "小时前";
        }
        // Reached at 24 hours or more, since getDisHour's cap of 30 still fails the check above,
        // so tmp is at least 1. For example, 3 days 5 hours gives 3天前, and 6 days gives 一周前.
        tmp = getDisDays(now, date);
        if (tmp < 4) {
            return tmp + "天前";
        }
        if (tmp < 8) {
            return "一周前";
        }
        // At 8 days or older, month and day are printed in the default time zone, with no year and
        // no zero padding.
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
        return sdf.format(date);
    }

    /**
     * Runs init$0, which does nothing further unless $change is set.
     */
    public DateTimeUtils() {
        init$0();
    }

    /**
     * Passes the argument array to init$1, which picks behavior by the constructor name in
     * args[0]; the exception parameter is not used.
     */
    DateTimeUtils(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    /**
     * Reaches Object's own implementations by name. methodName.hashCode() picks the case, and the
     * matching super$ helper runs with its arguments unboxed from Number where needed; void
     * helpers yield null, and int or boolean results are boxed. An unknown name throws
     * InstantReloadException, and any throwable, checked ones included, leaves through rethrow$
     * without wrapping.
     */
    public static Object access$super(DateTimeUtils target, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = new Integer(target.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(target.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/brirora/zskuaiche/utils/DateTimeUtils"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private void init$0() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            // Builds a one-element array that holds itself, sends it to the init$args dispatch and
            // passes the returned array to init$1; then dispatches init$body with this. With
            // $change null, both steps are skipped.
            init$1((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/utils/DateTimeUtils;)V", this);
        }
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        try {
            // args[0] must be a String naming the constructor. One recognised hash does nothing,
            // the other reruns init$0, and any other name throws InstantReloadException.
            String constructorName = (String) args[0];
            switch (constructorName.hashCode()) {
                case -1968665286:
                    break;
                case 557932735:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            constructorName, Integer.valueOf(constructorName.hashCode()), "com/brirora/zskuaiche/utils/DateTimeUtils"));
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Declaring RuntimeException as the return type lets callers write throw rethrow$(...), so
        // the compiler treats the call as ending the path. The cast to T is erased at runtime, so
        // checked exceptions pass through unchanged.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's implementation directly, so access$super can reach it; the
     * helpers differ only in which method and arguments they forward.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
