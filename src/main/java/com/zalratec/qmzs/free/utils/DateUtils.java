/*
 * Converts between "yyyy-MM-dd HH:mm:ss" text and timestamps and renders durations in day, hour,
 * minute and second units. getDaysPart reads the day count back out of the text that
 * formatDuration builds. Each call creates its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package com.zalratec.qmzs.free.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String toDateOnly(String dts) { //dts 日期时间字符串
        DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dt = new Date();
        try {
            // On a parse failure dt keeps the current time, so today's date is returned.
            dt = dateTimeFormat.parse(dts);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFormat.format(dt);
    }

    // yyyy-MM-dd HH:mm:ss
    public static String formatUnixSeconds(long ts) { // 10位秒时间戳
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are scaled to milliseconds; the 1000L keeps the multiplication in long.
        return df.format(new Date(ts * 1000L));
    }

    public static String formatMillis(long millis) { // 13位毫秒时间戳
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(new Date(millis));
    }

    public static String parseDateTimeToMillis(String datetimeString) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = df.parse(datetimeString);
        return String.valueOf(date.getTime());
    }

    public static int getDaysPart(long millisec) {
        String resultStr = formatDuration(millisec);
        // formatDuration leaves out the day part when it is zero, so a missing day character means
        // 0 days.
        int dayIndex = resultStr.indexOf("天");
        if (dayIndex < 0)
            return 0;
        String d = resultStr.substring(0, dayIndex);
        if (null != d && d.length() > 0)
            return Integer.parseInt(d);
        else return 0;
    }

    public static String formatDuration(Long intervalInMilliSec) {
        int millisPerSecond = 1000;
        int millisPerMinute = millisPerSecond * 60;
        int millisPerHour = millisPerMinute * 60;
        int millisPerDay = millisPerHour * 24;
        Long minus = intervalInMilliSec;

        // Each unit is the remainder after the larger units are taken out; 90061000 ms gives 1
        // day, 1 hour, 1 minute and 1 second.
        Long day = minus / millisPerDay;
        minus = intervalInMilliSec - (day * millisPerDay);
        Long hour = minus / millisPerHour;
        minus = intervalInMilliSec - (day * millisPerDay) - (hour * millisPerHour);
        Long minute = minus / millisPerMinute;
        minus = intervalInMilliSec - (day * millisPerDay) - (hour * millisPerHour) - (minute * millisPerMinute);
        Long second = minus / millisPerSecond;

        StringBuilder sb = new StringBuilder();
        // Zero units are skipped, so 3600000 ms gives only the hour part, and anything under a
        // second gives an empty string.
        if (day > 0)
            sb.append(day + "天");
        if (hour > 0)
            sb.append(hour + "小时");
        if (minute > 0)
            sb.append(minute + "分钟");
        if (second > 0)
            sb.append(second + "秒");

        return sb.toString();
    }
}
