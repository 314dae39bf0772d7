/*
 * Formats Dates and millisecond timestamps as strings, creating a new SimpleDateFormat on each
 * call so that this non-thread-safe class is never shared between threads.
 */
package com.jalvolix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化，使用系统默认时区与语言（"EEEE" 在中文环境下为"星期一"）
 */
public class TimeUtils {

    public static String date2String(Date date, String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * @param millis 毫秒时间戳
     */
    public static String getDateTimeString(long millis, String pattern) {
        return date2String(new Date(millis), pattern);
    }

    /**
     * 日期，格式 yyyy-MM-dd，例如 2024-03-05
     */
    public static String getDateTimeToString(long millis) {
        return getDateTimeString(millis, "yyyy-MM-dd");
    }

    public static Date getNowTimeDate() {
        return new Date();
    }

    /**
     * 时刻，格式 HH:mm，例如 08:30
     */
    public static String settingHoursToString(long millis) {
        return getDateTimeString(millis, "HH:mm");
    }
}
